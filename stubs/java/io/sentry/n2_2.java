// Stand-in for io.sentry.SentryTracer under its R8 name, from its callers in CallbackDispatcher.kt.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public class n2_2 {
    /** The performance collector told of each finished span, if any. */
    public PerformanceCollector q;
    /** The finish status. */
    public FinishStatus f = new FinishStatus();
    /** The transaction options. */
    public TransactionOptions r = new TransactionOptions();
    /** The child spans. */
    public final List<q2_2> c = new ArrayList<>();

    /** scheduleFinish: the app runs no idle transactions, so nothing is scheduled. */
    public void m() {
    }

    /** finish(status, date): the app sends no transactions, so nothing is finished. */
    public void t(Object status, Object date) {
    }

    /** TransactionPerformanceCollector: onSpanFinished renamed d. */
    public interface PerformanceCollector {
        void d(q2_2 span);
    }

    /** SentryTracer.FinishStatus: a = isFinishing, b = the span status. */
    public static class FinishStatus {
        public boolean a;
        public Object b;
    }

    /** TransactionOptions: g = idle timeout, f = wait for children. */
    public static class TransactionOptions {
        public Object g;
        public boolean f;
    }
}
