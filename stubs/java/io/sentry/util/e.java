// Stand-in for Sentry's LazyEvaluator (R8-renamed), from its callers in TypedWrapper.java.
package io.sentry.util;

/** A value worked out by its evaluator when first needed. */
public final class e {
    private final d_2 evaluator;

    public e(d_2 evaluator) {
        this.evaluator = evaluator;
    }
}
