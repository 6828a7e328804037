// Stands in for kotlin.jvm.functions.Function0 under the renamed name app.actions.DeferredAction
// (LambdaDispatcher kind 6 runs it): the real function type.
package app.actions

typealias DeferredAction = () -> Any?
