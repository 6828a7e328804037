// Stand-in for kotlinx.collections.immutable's internal TrieNode (renamed; not reachable from
// outside its module): a node's data map and its buffer of keys, values and child nodes.
package immutable.map;

public final class TrieNode<E> {
    /** The node of an empty map. */
    public static final TrieNode<Object> empty = new TrieNode<>(new Object[0]);

    /** One bit for each key/value pair that the buffer holds before its child nodes. */
    public int dataMap;

    public Object[] buffer;

    public TrieNode(Object[] buffer) {
        this.buffer = buffer;
    }
}
