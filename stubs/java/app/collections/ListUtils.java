// Stand-in for kotlin.collections lastIndex (renamed).
package app.collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
