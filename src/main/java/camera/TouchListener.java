package camera;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import widget.DropDownPopup;

/**
 * Handles touches for one of two owners chosen by kind. Kind 0 casts the target to
 * CameraController and focuses at the touch-down point. Any other kind casts it to DropDownPopup.
 * For a popup, a touch-down inside the showing popup's bounds schedules delayedAction after 250
 * ms, and a touch-up cancels it.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                if (event.getAction() == 0) {
                    try {
                        ((CameraController) target).focusAt(event.getX(), event.getY());
                    } catch (Throwable th) {
                    }
                }
                // Returning true consumes the event, so the view keeps sending this listener the
                // rest of the gesture.
                return true;
            default:
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                DropDownPopup owner = (DropDownPopup) target;
                if (action == 0) {
                    PopupWindow popupWindow = owner.popup;
                    // Compares view-relative coordinates with the popup size. In a 300x200 popup,
                    // (299,199) is inside and (300,0) is outside.
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < owner.popup.getWidth() && y >= 0 && y < owner.popup.getHeight()) {
                        owner.handler.postDelayed(owner.delayedAction, 250);
                        return false;
                    }
                }
                if (action == 1) {
                    owner.handler.removeCallbacks(owner.delayedAction);
                }
                // The popup path never consumes the event, so the view's own touch handling still
                // runs.
                return false;
        }
    }
}
