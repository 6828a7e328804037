// Stand-in for Sentry's hub (IHub / HubAdapter, R8-merged; a = the adapter, p = getOptions), from its callers
// in TypedWrapper.java; the adapter hands on to the served HubAdapter.
package io.sentry;

public interface r1_2 {
    /** The hub of the current scope. */
    r1_2 a = new Adapter();

    SentryOptions p();

    /** HubAdapter.getInstance(). */
    final class Adapter implements r1_2 {
        @Override
        public SentryOptions p() {
            return HubAdapter.getInstance().getOptions();
        }
    }
}
