// Stand-in for Play services' Continuation under its obfuscated name l4.b_2 (then = o), from its implementer MultiplexedCallback.kt.
package l4;

public interface b_2 {
    Object o(i_2 task);
}
