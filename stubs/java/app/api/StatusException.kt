// Stands in for Play services' ApiException under the renamed name app.api.StatusException: a failure
// carrying the Status of a call (LoanStatementDetailsBinding.failPending).
package app.api

import com.google.android.gms.common.api.Status

/** A call failed with [status]. */
class StatusException(val status: Status) : Exception(status.message)
