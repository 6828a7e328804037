// Stand-in for androidx.collection ArrayMap's ArrayIterator (renamed): walks a map by index, kind 0
// over keys and kind 1 over values; remove() removes the current entry.
package util.scatter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ScatterIterator implements Iterator<Object> {
    private final ScatterMap map;
    private final int kind;
    private int index;
    private boolean canRemove;

    public ScatterIterator(ScatterMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.count;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        Object result = kind == 0 ? map.keyAt(index) : map.valueAt(index);
        index++;
        canRemove = true;
        return result;
    }

    @Override
    public void remove() {
        if (!canRemove) throw new IllegalStateException();
        index--;
        map.removeAt(index);
        canRemove = false;
    }
}
