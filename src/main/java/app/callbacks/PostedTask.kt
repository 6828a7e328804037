package app.callbacks

/**
 * The clean-up the repayment screens post to their root view once a payment result is handled:
 * kind 1 (the repayment screen) hints a garbage collection, as that screen also posts when it is
 * destroyed; other kinds (4, the repayment summary) do nothing, as the summary's own post does.
 */
class PostedTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Only a hint: the runtime may ignore it. Every other kind is a no-op.
            1 -> Runtime.getRuntime().gc()
            else -> {}
        }
    }
}
