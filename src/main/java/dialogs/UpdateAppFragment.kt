package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.mirofen.R

/**
 * The welcome screen's dialog for a customer who may apply again after an earlier journey ended;
 * its button closes it and hands null to [onAction].
 */
class UpdateAppFragment(private val onAction: (Any?) -> Unit = {}) : DialogFragment() {

    // A recreated fragment is built without arguments, so onAction is then the default that does
    // nothing.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.reapply_title)
            .setMessage(R.string.reapply_message)
            .setPositiveButton(R.string.ok) { _, _ -> onAction(null) }
            .create()
    }
}
