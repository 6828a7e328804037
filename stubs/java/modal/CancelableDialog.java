// Stand-in for Material's BottomSheetDialog: its cancel-on-touch-outside state.
package modal;

import android.app.Dialog;
import android.content.Context;

public class CancelableDialog extends Dialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public CancelableDialog(Context context) {
        super(context);
    }
}
