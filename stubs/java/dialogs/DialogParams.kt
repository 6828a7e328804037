// Stands in for androidx.appcompat.app.AlertController.AlertParams under the renamed names the code uses
// (dialogs.DialogParams and app.alert.DialogParams are this one type).
package dialogs

import android.content.DialogInterface
import android.view.View

/** What an alert dialog is built from. */
class DialogParams {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var cancelable: Boolean = true
    var view: View? = null
    var buttonText: CharSequence? = null
    var buttonListener: DialogInterface.OnClickListener? = null
    var altButtonText: CharSequence? = null
    var altButtonListener: DialogInterface.OnClickListener? = null
}
