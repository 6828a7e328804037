// Stand-in for kotlin.coroutines.CoroutineContext (renamed).
package contexts;

/**
 * Unlike CoroutineContext, this interface declares no get, fold, plus or minusKey.
 */
public interface ExecutionContext {
}
