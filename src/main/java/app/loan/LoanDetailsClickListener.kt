package app.loan

import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.mirofen.R
import com.mirofen.models.LoanDetailsContent
import com.mirofen.ui.LoanStatementDetailsActivity
import com.mirofen.ui.PdfActivity
import java.io.File

/**
 * The links of a past loan's details: 0 names the lending partner, 1 shows the loan's terms (its
 * first document, the agreement), 2 the statement (its last document).
 */
class LoanDetailsClickListener(
    val data: LoanDetailsContent,
    val activity: LoanStatementDetailsActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null document list counts as empty, so kinds 1 and 2 then open nothing.
        val documents = data.loanDocuments.orEmpty()
        val document = when (kind) {
            0 -> {
                Toast.makeText(activity, data.lendingPartner ?: "-", Toast.LENGTH_SHORT).show()
                return
            }
            1 -> documents.firstOrNull()
            else -> documents.lastOrNull()
        }
        // With no document, or a document with no PDF, the tap does nothing.
        val pdf = document?.encodedPdf ?: return
        // PdfActivity shows the file and deletes it when it closes.
        val file = File(activity.cacheDir, "loan_${data.loanAccountNumber}_$kind.pdf")
        // Bad Base64 throws IllegalArgumentException before anything is written. Otherwise this
        // replaces the file from an earlier tap on the same link.
        file.writeBytes(Base64.decode(pdf, Base64.DEFAULT))
        activity.startActivity(
            Intent(activity, PdfActivity::class.java)
                .putExtra("pdf_path", file.absolutePath)
                .putExtra("letter", document.title ?: activity.getString(R.string.loan_statement))
        )
    }
}
