package app.loan

/**
 * The OK action of an error dialog that needs nothing more done (kind 0: a failed CKYC OTP
 * request, which the user asks for again with the verify button).
 */
class RetryClickAction(val kind: Int) : () -> Unit {
    /**
     * Does nothing; the dialog's own dismissal is all that happens.
     */
    override fun invoke() {
    }
}
