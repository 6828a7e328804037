package app.loan

import android.app.Activity
import android.content.Intent
import com.mirofen.R
import com.mirofen.ui.PdfActivity
import java.io.File

/** Shows the loan agreement saved in [file] in PdfActivity, which deletes the file when it closes. */
fun OpenLoanAgreementPdf(activity: Activity, file: File) {
    openPdf(activity, file, R.string.pdf_title_loan_agreement)
}

/** Shows the key fact statement saved in [file] in PdfActivity. */
fun OpenKfaPdf(activity: Activity, file: File) {
    openPdf(activity, file, R.string.pdf_title_key_fact_statement)
}

/** Shows the sanction letter saved in [file] in PdfActivity. */
fun OpenSanctionLetterPdf(activity: Activity, file: File) {
    openPdf(activity, file, R.string.pdf_title_sanction_letter)
}

/** PdfActivity reads the file from "pdf_path" and shows "letter" as its title. */
private fun openPdf(activity: Activity, file: File, title: Int) {
    // The three openers differ only in their title. The caller writes the file first, and
    // PdfActivity gets only its path.
    val intent = Intent(activity, PdfActivity::class.java)
    intent.putExtra("pdf_path", file.absolutePath)
    // The title is resolved here, in the activity's current locale, not in PdfActivity.
    intent.putExtra("letter", activity.getString(title))
    activity.startActivity(intent)
}
