// Stand-in for androidx.collection.LongSet (renamed): the table of a scatter set (metadata, elements,
// _capacity, _size).
package util.scatter;

public abstract class ScatterMapBase {
    public long[] controlWords;
    public long[] keys;
    public int capacity;
    public int elementCount;
}
