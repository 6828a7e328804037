// Stands in for the query listener of a search screen with suggestions, which AmountWatcher's merged
// SearchView watcher filters; the project has no such screen.
package suggestions

import android.view.View
import android.widget.ListView

/** The suggestion list, how many it shows and the view shown when there are none. */
class SuggestionController(val listView: ListView, val emptyView: View) {
    var suggestionCount: Int = 0
}
