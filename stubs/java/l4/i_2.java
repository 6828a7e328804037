// Stand-in for Play services' Task under its obfuscated name l4.i_2, from its callers in MultiplexedCallback.kt: the result it completed with.
package l4;

public class i_2 {
    public Object result;
}
