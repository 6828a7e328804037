// Stands in for a library remote-service connection under the renamed name app.remote.RemoteConnection
// (LoanStatementDetailsBinding kind 18 holds one); no app code builds one.
package app.remote

/** A connection to a remote service. */
interface RemoteConnection
