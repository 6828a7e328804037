// Stand-in for an R8-merged Sentry lambda (SentryGestureListener's scope.withTransaction callback, kind 19),
// from its callers in CallbackDispatcher.kt.
package app.callbacks;

/** The callback handed to the scope: kind, the gesture listener and the scope it was made for. */
public final class ScopeTask {
    public final int kind;
    public final Object listener;
    public final Object scope;

    public ScopeTask(int kind, Object listener, Object scope) {
        this.kind = kind;
        this.listener = listener;
        this.scope = scope;
    }
}
