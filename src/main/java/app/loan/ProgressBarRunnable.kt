/*
 * Marks loan-step progress bars as complete when run. Kinds 0 to 3 fill only the first bar, kind 4
 * fills the first two, and any other kind fills the first three.
 */
package app.loan

import com.mirofen.ui.LoanStepsActivity

class ProgressBarRunnable(
    private val activity: LoanStepsActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.progressBars.get(0).setProgress(100)
            1 -> activity.progressBars.get(0).setProgress(100)
            2 -> activity.progressBars.get(0).setProgress(100)
            3 -> activity.progressBars.get(0).setProgress(100)
            4 -> {
                activity.progressBars.get(0).setProgress(100)
                activity.progressBars.get(1).setProgress(100)
            }
            else -> {
                activity.progressBars.get(0).setProgress(100)
                activity.progressBars.get(1).setProgress(100)
                activity.progressBars.get(2).setProgress(100)
            }
        }
    }
}
