// Stand-in for AppCompat's ListPopupWindow: its popup, handler and delayed resize action.
package widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class DropDownPopup {
    public PopupWindow popup;
    public Handler handler;
    public Runnable delayedAction;
}
