// Stand-in for kotlin.collections listOf(vararg) (renamed).
package app.collections;

import java.util.Arrays;
import java.util.List;

public final class ArraysSupport {
    private ArraysSupport() {
    }

    public static List<Object> asList(Object... elements) {
        return Arrays.asList(elements);
    }
}
