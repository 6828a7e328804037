// Stand-in for Kotlin's Result failure factory (R8-renamed), from its callers in TypedWrapper.java;
// it hands on to kotlin.ResultKt.createFailure.
package results;

public final class Failures {
    private Failures() {
    }

    /** The Result value that carries the error. */
    public static Object create(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
