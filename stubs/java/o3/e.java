// Stand-in for Firebase data transport's Transformer under its obfuscated name o3.e, from its implementer MultiplexedCallback.kt.
package o3;

public interface e {
    Object apply(Object input);
}
