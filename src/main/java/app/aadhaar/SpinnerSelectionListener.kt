package app.aadhaar

import android.view.View
import android.widget.AdapterView

/**
 * The income spinner's selection listener: the form reads the selected position when it is
 * submitted, so a selection needs no action here.
 */
class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    /**
     * Also left empty: with nothing selected, the submit-time read sees the spinner's own state.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
