// Stand-in for Play services' OnFailureListener under its obfuscated name l4.e, from its implementer MultiplexedCallback.kt.
package l4;

public interface e {
    void onFailure(Exception exception);
}
