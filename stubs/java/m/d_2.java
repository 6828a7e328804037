// Stands in for androidx.appcompat.app.AlertController.AlertParams under its obfuscated name:
// o = mView, k = mCancelable.
package m;

import android.view.View;

/** What an alert dialog is built from. */
public final class d_2 {
    public View o;
    public boolean k = true;
}
