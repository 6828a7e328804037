package app.loan

/** The close-only retry of an error dialog (ReloadRetryCallback) under the name other screens give it. */
typealias ErrorRetryAction = ReloadRetryCallback
