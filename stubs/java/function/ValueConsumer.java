// Stand-in for AndroidX's Consumer (as the raw type its callers cast to), from its callers in TaggedHolder.kt.
package function;

/** Takes one value. */
public interface ValueConsumer {
    void accept(Object value);
}
