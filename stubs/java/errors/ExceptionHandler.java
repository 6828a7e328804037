// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (renamed; handleException).
package errors;

import contexts.ExecutionContext;

public interface ExceptionHandler {
    void handleUncaught(ExecutionContext context, Throwable exception) throws Exception;
}
