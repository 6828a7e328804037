/*
 * Reacts to a one-shot document result on the loan summary screen. A loading state shows the
 * dialog. An error dismisses it and toasts the server message. A success dismisses it, then
 * decodes and writes the PDF to cache in a background coroutine before opening it on Main. Kind 0
 * handles the KFA document and every other kind the sanction letter; the two branches differ only
 * in file prefix and opener.
 */
package app.loan

import android.util.Base64
import android.widget.Toast
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import androidx.lifecycle.lifecycleScope
import com.mirofen.models.LoanDocumentResponse
import com.mirofen.ui.ActivityLoanSummary
import com.mirofen.utils.SingleUseProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoanSummaryResultHandler(
    private val summary: ActivityLoanSummary,
    private val kind: Int
) : Function1<SingleUseProvider<ApiResult<*>>, Unit> {
    override fun invoke(provider: SingleUseProvider<ApiResult<*>>) {
        when (kind) {
            0 -> when (val result = provider.takeOnce()) {
                is SuccessResult -> {
                    summary.loadingDialog.dismiss()
                    // Launching in lifecycleScope cancels the decode and write if the activity is
                    // destroyed; IO keeps file work off the main thread.
                    summary.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // A cast failure or malformed base64 throws inside the try and is only
                            // logged, so the dialog closes with no document shown.
                            val bytes = Base64.decode((result.data as LoanDocumentResponse).content, Base64.DEFAULT)
                            val response = File(summary.cacheDir, "loan_kfa_" + System.currentTimeMillis() + ".pdf")
                            response.writeBytes(bytes)
                            withContext(Dispatchers.Main) { OpenKfaPdf(summary, response) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                is ErrorResult -> {
                    summary.loadingDialog.dismiss()
                    // A null responseMessage falls back to the literal Error text.
                    Toast.makeText(summary, result.responseMessage ?: "Error", Toast.LENGTH_SHORT).show()
                }
                is LoadingState -> summary.loadingDialog.show()
                // A null from takeOnce does nothing, leaving the dialog as it was.
                null -> {}
            }
            else -> when (val result = provider.takeOnce()) {
                is SuccessResult -> {
                    summary.loadingDialog.dismiss()
                    summary.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val bytes = Base64.decode((result.data as LoanDocumentResponse).content, Base64.DEFAULT)
                            val response = File(summary.cacheDir, "sanction_letter_" + System.currentTimeMillis() + ".pdf")
                            response.writeBytes(bytes)
                            withContext(Dispatchers.Main) { OpenSanctionLetterPdf(summary, response) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                is ErrorResult -> {
                    summary.loadingDialog.dismiss()
                    Toast.makeText(summary, result.responseMessage ?: "Error", Toast.LENGTH_SHORT).show()
                }
                is LoadingState -> summary.loadingDialog.show()
                null -> {}
            }
        }
    }
}
