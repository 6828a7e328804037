/*
 * Turns a finished document request into an opened file; run expects the result to already be a
 * SuccessResult carrying a LoanDocumentResponse.
 */
package app.loan

import android.util.Base64
import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.models.LoanDocumentResponse
import com.mirofen.ui.LoanAggrementActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the base64 agreement document to a cached PDF file and opens it on the main thread.
class LoanAgreementPdfTask(
    private val result: ApiResult<*>,
    private val activity: LoanAggrementActivity
) {
    suspend fun run() {
        try {
            // A non-success result or another payload type throws ClassCastException here, which
            // the catch below only logs, so nothing opens.
            val payload = (result as SuccessResult).data as LoanDocumentResponse
            val bytes = Base64.decode(payload.content, Base64.DEFAULT)
            // The millisecond timestamp gives each download its own cache file instead of
            // overwriting earlier ones.
            val response = File(activity.cacheDir, "loan_${System.currentTimeMillis()}.pdf")
            response.writeBytes(bytes)
            // File writing stays on the caller's dispatcher; only the opener runs on Main.
            withContext(Dispatchers.Main) { OpenLoanAgreementPdf(activity, response) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
