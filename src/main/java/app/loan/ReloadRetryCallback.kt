package app.loan

/**
 * The retry of an error dialog that holds nothing to retry with (kinds 1, 2, 3, 6 and 7, one per
 * dialog): it does nothing, and the user starts the action again from the screen.
 */
class ReloadRetryCallback(private val kind: Int) : () -> Unit {
    /**
     * Does nothing for every kind; the user retries from the screen.
     */
    override fun invoke() {
    }
}
