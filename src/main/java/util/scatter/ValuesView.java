/*
 * Presents the values of a ScatterMap as a Collection without copying them. Queries and removals
 * go straight to the map; add and addAll throw. Bulk removals walk the map by index through
 * valueAt and removeAt. equals and hashCode are not overridden, so equality is identity.
 */
package util.scatter;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * A view of the values of a [ScatterMap]
 */
public final class ValuesView implements Collection {
    public final ScatterMap map;

    public ValuesView(ScatterMap scatterMap) {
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
        // Empties the whole map, keys included.
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        // A negative index from indexOfValue means the value is absent.
        return this.map.indexOfValue(obj) >= 0;
    }

    @Override
    public boolean containsAll(Collection collection) {
        // Stops at the first missing element. An empty argument returns true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new ScatterIterator(this.map, 1);
    }

    @Override
    public boolean remove(Object obj) {
        ScatterMap scatterMap = this.map;
        int a = scatterMap.indexOfValue(obj);
        if (a >= 0) {
            // Removes only the first matching entry and its key, even if other entries hold the
            // same value.
            scatterMap.removeAt(a);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        ScatterMap scatterMap = this.map;
        int size = scatterMap.count;
        boolean z = false;
        // After a removal the loop examines the same index again and shrinks the bound, so it
        // suits a removeAt that shifts later entries down. For values [a, b, c] with a removed, i
        // goes back to 0 and size to 2.
        for (int i = 0; i < size; i++) {
            if (collection.contains(scatterMap.valueAt(i))) {
                scatterMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean retainAll(Collection collection) {
        ScatterMap scatterMap = this.map;
        int size = scatterMap.count;
        boolean z = false;
        // Same index handling as removeAll, with the test reversed: values absent from the
        // argument are removed.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(scatterMap.valueAt(i))) {
                scatterMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public int size() {
        return this.map.count;
    }

    @Override
    public Object[] toArray() {
        // Copies the values in index order from 0 to count - 1.
        int i = this.map.count;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.valueAt(i2);
        }
        return objArr;
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        int i;
        int length = objArr.length;
        int i2 = this.map.count;
        // A too-small array is replaced by a new one of the same component type. Otherwise the
        // given array is filled and one null is written after the last value.
        if (length < i2) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i2);
        }
        for (i = 0; i < i2; i++) {
            objArr[i] = this.map.valueAt(i);
        }
        if (objArr.length > i2) {
            objArr[i2] = null;
        }
        return objArr;
    }
}
