/*
 * Sends a view click to one of several targets, chosen by an integer type fixed at construction.
 * The targets cover going back in an activity, capturing a photo, changing state on an i_2 target,
 * forwarding dialog button messages, cancelling a CancelableDialog, running an ActionRunner or
 * collapsing a toolbar's action view. Each case casts target to the class it expects, so a
 * mismatched type and target throws ClassCastException on the first click.
 */
package ai.syvevia.faceclient.ui;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import syvevia.facecapture.FaceCaptureFragment;

import com.google.android.material.datepicker.i_2;

import dialog.DialogController;

import modal.CancelableDialog;

import action.ActionRunner;

/**
 * Click listener shared by several views; the type selects which target handles the click.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values 0 to 5 each pick their own case; any other value treats target as a Toolbar.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen type casts to.
     */
    public final Object target;

    public ClickActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((DTFaceActivity) target).onBackPressed();
                break;
            case 1:
                ((FaceCaptureFragment) target).capturePhoto();
                break;
            case 2:
                i_2 datePickerFragment = (i_2) target;
                // Only the values 2 and 1 do anything. A value of 2 calls k(1) and a value of 1
                // calls k(2), and each is followed by an accessibility announcement of a string
                // resource on a different view; any other value leaves the target unchanged.
                int i = datePickerFragment.b0;
                if (i == 2) {
                    datePickerFragment.k(1);
                    datePickerFragment.e0.announceForAccessibility(datePickerFragment.getString(2131952139));
                } else if (i == 1) {
                    datePickerFragment.k(2);
                    datePickerFragment.d0.announceForAccessibility(datePickerFragment.getString(2131952140));
                }
                break;
            case 3:
                DialogController dialogController = (DialogController) target;
                Message message = null;
                Message buttonMessage;
                // Forward the message bound to the clicked button, then notify the dialog's handler
                if (v == dialogController.positiveButton && (buttonMessage = dialogController.positiveMessage) != null) {
                    // Message.obtain(Message) sends a copy, so the stored button message can be
                    // sent again on later clicks.
                    message = Message.obtain(buttonMessage);
                } else if (v == dialogController.negativeButton && (buttonMessage = dialogController.negativeMessage) != null) {
                    message = Message.obtain(buttonMessage);
                } else if (v == dialogController.neutralButton && (buttonMessage = dialogController.neutralMessage) != null) {
                    message = Message.obtain(buttonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent even when the click matched no button or the button had no message, with
                // what set to 1 and the dialog as obj.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                break;
            case 4:
                CancelableDialog cancelableDialog = (CancelableDialog) target;
                if (cancelableDialog.cancelable && cancelableDialog.isShowing()) {
                    // The styled attribute is read once per dialog and then cached, with true as
                    // the default when the theme does not set it.
                    if (!cancelableDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = cancelableDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        cancelableDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        cancelableDialog.canceledOnTouchOutsideSet = true;
                    }
                    // Cancels only when the dialog is cancelable, is showing and the cached flag
                    // allows it; otherwise the click has no effect.
                    if (cancelableDialog.canceledOnTouchOutside) {
                        cancelableDialog.cancel();
                        break;
                    }
                }
                break;
            case 5:
                ((ActionRunner) target).perform();
                break;
            default:
                // Collapses the expanded action view if the toolbar has one; with none it does
                // nothing.
                ((Toolbar) target).collapseActionView();
                break;
        }
    }
}
