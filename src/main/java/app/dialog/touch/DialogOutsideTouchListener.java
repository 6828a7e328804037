package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that fall outside the dialog's content area to the dialog itself.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    /**
     * Touches are forwarded to this dialog; the listener holds no other reference to its window.
     */
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    /**
     * Only the left and top insets are kept; they shift the whole content rectangle, so right and
     * bottom move by the same amounts.
     */
    public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        insetLeft = insets.left;
        insetTop = insets.top;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
        // Window touch slop is scaled to the screen density of the dialog's context.
        touchSlop = viewConfiguration.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        int contentLeft = contentView.getLeft() + insetLeft;
        int contentRight = contentView.getRight() + insetLeft;
        int contentTop = contentView.getTop() + insetTop;
        int contentBottom = contentView.getBottom() + insetTop;
        // View bounds are relative to the parent, so the insets are added to compare with the
        // event's coordinates.
        RectF contentRect = new RectF(contentLeft, contentTop, contentRight, contentBottom);


        // If the touch event occurred within the dialog bounds, it's not an outside touch and should be ignored.
        if (contentRect.contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to the normal view handling.
            return false;
        }


        // Copy the event and mark a released touch as an outside touch before passing it to the dialog.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // The event is copied so the dispatched original is never modified.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // On older versions, send a down event placed just outside the window's touch slop instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // This overwrites any action set above, so on these versions every forwarded event
            // becomes a down event.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // Placing the point one pixel beyond the slop, such as at (-9, -9) for a slop of 8,
            // puts it outside the window for the dialog's outside-touch check.
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // Perform the click on the view before the dialog handles the event.
        view.performClick();

        // The dialog's result is returned as whether this listener consumed the event.
        return dialog.onTouchEvent(outsideEvent);
    }
}
