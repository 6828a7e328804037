// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler.Key (renamed).
package errors;

public final class ExceptionHandlerKey {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();

    private ExceptionHandlerKey() {
    }
}
