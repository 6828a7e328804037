// Stand-in for an unidentified library failure factory (renamed), from its callers in CompatUtils.kt.
package errors;

import java.util.Iterator;

public final class Failures {
    private Failures() {
    }

    /** The failure for an element the caller did not expect. */
    public static RuntimeException nextElementError(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
