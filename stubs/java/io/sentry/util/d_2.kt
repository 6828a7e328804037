// Stands in for Sentry's LazyEvaluator.Evaluator under its obfuscated name: g() = evaluate().
package io.sentry.util

/** Gives the value a lazy evaluator holds. */
interface d_2 {
    fun g(): Any?
}
