/*
 * Presents the keys of a ScatterMap as a Set without copying them. Lookups and removals go
 * straight to the map, so changes show in both directions; add and addAll throw. Size, hashing and
 * the arrays walk the map by index from 0 to count - 1 through keyAt.
 */
package util.scatter;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A view of the keys of a [ScatterMap]
 */
public final class KeysView implements Set {
    /**
     * The backing map; the view holds no keys of its own.
     */
    public final ScatterMap map;

    public KeysView(ScatterMap scatterMap) {
        this.map = scatterMap;
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Empties the whole map, values included.
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                // Follows the Set contract: equal size and every element contained. If the other
                // set's contents make a lookup throw, the result is false.
                return this.map.count == ((Set<?>) obj).size() && containsAll((Collection) obj);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums the key hashes, counting null as 0, so any equal Set gives the same hash under the
        // Set contract.
        int i = 0;
        for (int size = this.map.count - 1; size >= 0; size--) {
            Object f = this.map.keyAt(size);
            if (f == null) {
                i += 0;
            } else {
                i += f.hashCode();
            }
        }
        return i;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        // Mode 0 iterates keys; ValuesView passes 1 to the same iterator.
        return new ScatterIterator(this.map, 0);
    }

    @Override
    public boolean remove(Object obj) {
        ScatterMap scatterMap = this.map;
        // A negative index means the key is absent. Otherwise the whole entry, value included, is
        // removed.
        int d = scatterMap.indexOfKey(obj);
        if (d >= 0) {
            scatterMap.removeAt(d);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public int size() {
        return this.map.count;
    }

    @Override
    public Object[] toArray() {
        int i = this.map.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.keyAt(i2);
        }
        return objArr;
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        int i;
        int length = objArr.length;
        int i2 = this.map.count;
        // A too-small array is replaced by a new one of the same component type. Otherwise the
        // given array is filled, and one null is written after the last key. For example, length 5
        // and count 3 sets index 3 to null and leaves index 4 as it was.
        if (length < i2) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i2);
        }
        for (i = 0; i < i2; i++) {
            objArr[i] = this.map.keyAt(i);
        }
        if (objArr.length > i2) {
            objArr[i2] = null;
        }
        return objArr;
    }
}
