// Stands in for a library backend that LoanStatementDetailsBinding (kind 1) holds, under the renamed
// name app.callbacks.CallbackBackend; no app code builds one.
package app.callbacks

/** The backend held by the dispatcher. */
interface CallbackBackend
