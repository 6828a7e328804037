package app.aadhaar

import ai.syvevia.faceclient.exception.DTException
import ai.syvevia.faceclient.handlers.FaceCaptureCompletionHandler
import android.util.Base64
import android.widget.Toast
import com.mirofen.models.FaceMatchScoreRequest
import org.json.JSONObject
import java.io.File

/**
 * The face SDK's result for the selfie step: the captured image (its file at "imageUri") is sent
 * with the Aadhaar photo (payload, base64) for a face-match score; an SDK error is shown and the
 * selfie button is turned on again.
 */
class FaceMatchCallback(
    @Transient val fragment: SelfieFragment,
    val payload: String
) : FaceCaptureCompletionHandler {

    override fun onResult(error: DTException?, result: JSONObject?) {
        // optString gives an empty string for a missing key, and a null result gives null. Both
        // take the error branch.
        val path = result?.optString("imageUri")
        if (error != null || path.isNullOrEmpty()) {
            fragment.binding?.button?.isEnabled = true
            // Without an SDK error, the user sees "Unknown Error".
            Toast.makeText(fragment.activity, error?.errorMessage ?: "Unknown Error", Toast.LENGTH_LONG).show()
            return
        }
        // The whole file is read on the calling thread. NO_WRAP keeps the base64 text on one line
        // for the request.
        val selfie = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        fragment.loadingDialog.show()
        // A null token is sent as an empty string.
        fragment.viewModel.fetchFaceMatchScore(fragment.authToken ?: "", FaceMatchScoreRequest(payload, selfie))
    }
}
