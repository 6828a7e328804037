// Stands in for kotlin.jvm.functions.Function0<Unit> under the renamed name app.actions.VoidAction
// (DeferredRunnable kind 1 runs it): the real function type.
package app.actions

typealias VoidAction = () -> Unit
