// Stand-in for androidx.collection.SimpleArrayMap/ArrayMap (renamed; mSize is count): keys and
// values in insertion order, read by index.
package util.scatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

/**
 * Entries stay in insertion order here, while SimpleArrayMap sorts them by key hash, so indexes
 * can differ.
 */
public class ScatterMap {
    private final ArrayList<Object> keyList = new ArrayList<>();
    private final ArrayList<Object> valueList = new ArrayList<>();
    public int count;

    public void clear() {
        keyList.clear();
        valueList.clear();
        count = 0;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(keyList.get(i), key)) return i;
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(valueList.get(i), value)) return i;
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsAllKeys(Collection<?> keys) {
        for (Object key : keys) {
            if (!containsKey(key)) return false;
        }
        return true;
    }

    public Object keyAt(int index) {
        return keyList.get(index);
    }

    public Object valueAt(int index) {
        return valueList.get(index);
    }

    public Object removeAt(int index) {
        keyList.remove(index);
        Object old = valueList.remove(index);
        count = keyList.size();
        return old;
    }

    public boolean removeAllKeys(Collection<?> keys) {
        int before = count;
        for (Object key : keys) {
            int index = indexOfKey(key);
            if (index >= 0) removeAt(index);
        }
        return before != count;
    }

    public boolean retainAllKeys(Collection<?> keys) {
        int before = count;
        for (int i = count - 1; i >= 0; i--) {
            if (!keys.contains(keyList.get(i))) removeAt(i);
        }
        return before != count;
    }
}
