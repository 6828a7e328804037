// Stand-in for the Runnable block of kotlinx.coroutines' HandlerContext (renamed tasks.RunnableTask), from its callers in app/core/CallbackDispatcher.java.
package tasks;

public interface RunnableTask extends Runnable {
}
