// Stand-in for the kotlinx.coroutines job that owns a completion (renamed jobs.Owner), from its callers in app/core/CallbackDispatcher.java.
package jobs;

public interface Owner {
}
