// Stand-in for AppCompat's AppCompatDelegateImpl (R8-renamed fields), from its callers in CameraWrapper.kt.
package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The window decor state the insets listener reads and updates. */
public class DecorDelegate {
    public Context context;
    /** mActionModeView. */
    public View actionModeView;
    /** mTempRect1 / mTempRect2. */
    public Rect insetRect;
    public Rect localInsetRect;
    /** mSubDecor. */
    public ViewGroup subDecor;
    /** mStatusGuard. */
    public View statusGuard;
    /** mOverlayActionMode. */
    public boolean overlayActionMode;
}
