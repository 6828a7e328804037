/*
 * Scroll listener with two behaviours, chosen by which constructor built it. In type 0, scrolling
 * a statement list to its end triggers loading of the next page through the activity's ViewModel,
 * with a footer row shown. In type 1, scrolling a date-picker month list updates the picker's
 * current month and its header text from the visible position. The source and host fields hold
 * different kinds of object per type and are cast back on each scroll.
 */
package app.loan

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.models.LoanHistoryRequest
import com.mirofen.ui.StatementActivity
import com.google.android.material.datepicker.i_2
import java.util.Date
import java.util.Locale

class PagingScrollListener : i2.L_2 {

    constructor(layoutManager: LinearLayoutManager, activity: StatementActivity) {
        this.type = 0
        this.source = layoutManager
        this.host = activity
    }

    constructor(outer: i_2, listAdapter: com.google.android.material.datepicker.r_2) {
        this.type = 1
        this.host = outer
        this.source = listAdapter
    }

    val source: Any
    val host: Any
    val type: Int

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.type) {
            0 -> {
                val layoutManager = this.source as LinearLayoutManager
                val childCount = layoutManager.childCount
                val itemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val activity = this.host as StatementActivity
                // The next page loads only when more pages exist, no load is running and the last
                // visible row reaches the end. For example, with pageSize 20, itemCount 20,
                // childCount 6 and first visible 14, the sum is 20, which is not below 20, so it
                // loads; with first visible 13, 19 is below 20 and it returns.
                if (!activity.hasMorePages || activity.isLoading || childCount + firstVisibleItemPosition < itemCount || firstVisibleItemPosition < 0 || itemCount < activity.pageSize) {
                    return
                }
                // The loading flag is set before the request so that further scroll events return
                // early instead of requesting the same page twice. The page number is raised
                // before the request, so the request asks for the new page.
                activity.isLoading = true
                activity.pageNumber++
                val statementAdapter = activity.adapter
                statementAdapter.showFooter = true
                // The footer is announced as one item inserted at position loans.size, directly
                // after the existing loans.
                statementAdapter.notifyItemRangeInserted(statementAdapter.loans.size, 1)
                activity.viewModel.getLoanHistory(activity.authToken, LoanHistoryRequest(activity.pageNumber, activity.pageSize))
                return
            }
            else -> {
                val calendarView = this.host as i_2
                // Scrolling left (dx < 0) uses the first visible item and otherwise the last, so
                // the offset follows the edge that is coming into view.
                val offset: Int = if (dx < 0) {
                    (calendarView.e0.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (calendarView.e0.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                val constraints = (this.source as com.google.android.material.datepicker.r_2).d
                // The offset is applied to a fresh copy built from constraints.X.X, so the stored
                // constraint value itself is not shifted.
                val month = com.google.android.material.datepicker.v_2.b(constraints.X.X).also { it.add(2, offset) }.let { com.google.android.material.datepicker.n(it) }
                calendarView.a0 = month
                val textView = calendarView.j0
                val value = com.google.android.material.datepicker.v_2.b(constraints.X.X).also { it.add(2, offset) }.also { it.set(5, 1) }
                val calendar = com.google.android.material.datepicker.v_2.b(value)
                calendar.get(2)
                calendar.get(1)
                calendar.getMaximum(7)
                calendar.getActualMaximum(5)
                calendar.getTimeInMillis()
                val timeInMillis = calendar.getTimeInMillis()
                // The header text is the adjusted value formatted with the "yMMMM" pattern in the
                // default locale.
                textView.text = com.google.android.material.datepicker.v_2.a("yMMMM", Locale.getDefault()).format(Date(timeInMillis))
                calendarView.l(constraints.X.d(month))
            }
        }
    }
}
