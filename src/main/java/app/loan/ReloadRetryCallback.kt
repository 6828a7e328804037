package app.loan

/**
 * The OK action of an error dialog that only closes it: none of its kinds (1 repayment, 2 repayment
 * summary, 3 loan agreement, 6 OTP, 7 splash) captures a screen, so each does nothing more.
 */
class ReloadRetryCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}

/** The same close-only action under the name other screens give it. */
typealias ErrorRetryAction = ReloadRetryCallback
