/*
 * Stand-in for the payment kit's posted task (tasks.DispatchTask, R8-merged; not served) that
 * KeyboardHideTouchListener posts: it hides the soft keyboard from the listener's field. The int and boolean
 * the caller passes (25, false) pick that work in the merged class; the stand-in does only it.
 */
package tasks;

import android.view.inputmethod.InputMethodManager;

import app.payment.KeyboardHideTouchListener;

public final class DispatchTask implements Runnable {
    private final KeyboardHideTouchListener listener;
    private final InputMethodManager inputMethodManager;

    public DispatchTask(KeyboardHideTouchListener listener, InputMethodManager inputMethodManager, int kind, boolean flag) {
        this.listener = listener;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void run() {
        if (inputMethodManager != null && listener.editText != null) {
            inputMethodManager.hideSoftInputFromWindow(listener.editText.getWindowToken(), 0);
        }
    }
}
