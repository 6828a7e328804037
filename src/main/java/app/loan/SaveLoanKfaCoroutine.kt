/*
 * Casts a successful result to a LoanDocumentResponse, decodes its Base64 content into a
 * timestamped PDF in the cache directory, and opens it with OpenKfaPdf on the main thread. Any
 * failure is caught and only printed, including a non-success result failing the cast, invalid
 * Base64 or a write error.
 */
package app.loan

import android.util.Base64
import app.network.ApiResult
import app.network.SuccessResult
import com.mirofen.models.LoanDocumentResponse
import com.mirofen.ui.ActivityLoanSelecter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveLoanKfa(response: ApiResult<*>, selecter: ActivityLoanSelecter) {
    try {
        val base64Content = ((response as SuccessResult<*>).data as LoanDocumentResponse).content
        val pdfBytes = Base64.decode(base64Content, Base64.DEFAULT)
        val file = File(selecter.cacheDir, "loan_kfa_${System.currentTimeMillis()}.pdf")
        file.writeBytes(pdfBytes)
        withContext(Dispatchers.Main) {
            OpenKfaPdf(selecter, file)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
