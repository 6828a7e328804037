// Stand-in for kotlinx.serialization's JsonNamesMapKt (renamed r6.h_2), from its callers in app/aadhaar/ParamIndexBuilder.kt.
package r6;

import java.util.Map;

public final class h_2 {
    private h_2() {
    }

    /** The naming strategy of the descriptor under this Json; this stand-in knows none. */
    public static Object i(n6.d_2 descriptor, q6.b_2 json) {
        return null;
    }

    /** Adds name -> index; a name that already stands for an element is an error, as in the library. */
    public static void b(Map<String, Integer> map, n6.d_2 descriptor, String name, int index) {
        if (map.containsKey(name)) {
            throw new IllegalStateException("The suggested name '" + name + "' for property " + descriptor.e(index)
                    + " is already one of the names for property " + descriptor.e(map.get(name)) + " in " + descriptor);
        }
        map.put(name, index);
    }
}
