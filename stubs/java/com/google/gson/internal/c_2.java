// Stand-in for an R8-merged lambda class filed under Gson's package (not a Gson class), from its callers in
// TypedWrapper.java: kind 17 is the evaluator of a Sentry LazyEvaluator.
package com.google.gson.internal;

import io.sentry.util.d_2;

/** An evaluator whose {@code kind} selects the role it plays. */
public final class c_2 implements d_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** The value of kind 17 is not known here: nothing is evaluated. */
    @Override
    public Object g() {
        return null;
    }
}
