// Stands in for the filter listener of SuggestionController (see there).
package suggestions

import android.widget.Filter

/** Records how many suggestions the filter left. */
class SuggestionFilterCallback(private val controller: SuggestionController) : Filter.FilterListener {
    override fun onFilterComplete(count: Int) {
        controller.suggestionCount = count
    }
}
