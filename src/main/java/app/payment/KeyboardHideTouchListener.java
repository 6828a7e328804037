/*
 * Keeps an EditText deselected and hides the soft keyboard on presses and drags.
 */
package app.payment;

import tasks.DispatchTask;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardHideTouchListener implements View.OnTouchListener {
    public InputMethodManager inputMethodManager;
    public EditText editText;
    public long lastClickTime;

    /**
     * Hiding is posted 25 ms later on the current thread's Handler; any exception while posting is
     * swallowed.
     */
    public final void hideKeyboard(InputMethodManager inputMethodManager) {
        try {
            new Handler().postDelayed(new DispatchTask(this, inputMethodManager, 25, false), 25);
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            int action = event.getAction();

            EditText editText = this.editText;

            InputMethodManager inputManager = this.inputMethodManager;

            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; a move deselects and hides, and every
            // non-down event returns false so it is not consumed.
            if (action != 0) {
                if (event.getAction() == 2) {
                    editText.setSelected(false);
                    hideKeyboard(inputManager);
                }
                return false;
            }
            long curTime = System.currentTimeMillis();
            long lastTime = this.lastClickTime;
            // Example: a down at 1000 ms stores 1000; one at 1010 ms is within 30 ms and takes the
            // deselect path below; one at 1040 ms resets lastClickTime to 0.
            if (lastTime == 0 || curTime - lastTime >= 30) {
                lastClickTime = lastTime == 0 ? curTime : 0L;
                hideKeyboard(inputManager);
                return true;
            }
            editText.setSelected(false);
            hideKeyboard(inputManager);
            return true;
        } catch (Exception e) {
            return false;
        }

    }
}
