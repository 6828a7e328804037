package app.aadhaar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.adapters.ActionClickListener
import com.mirofen.databinding.FragmentSelfieBinding
import com.mirofen.viewmodel.SelfieViewModel
import io.sentry.internal.debugmeta.c_2

/**
 * The selfie step of the loan steps: with the terms ticked, the button opens the face capture
 * (ActionClickListener kind 1, with the Aadhaar photo of the arguments); the face-match score,
 * the selfie score and the state that follow are handled by SelfieResultHandler.
 */
class SelfieFragment : Hilt_SelfieFragment() {
    var binding: FragmentSelfieBinding? = null
    var authToken: String? = null
    lateinit var loadingDialog: c_2
    var timeoutMillis: Long = 3000
    val viewModel: SelfieViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authToken = c_2(requireActivity(), 8).getString("xcc-auth")
        loadingDialog = c_2(requireActivity(), 7)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentSelfieBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.button.setOnClickListener(
            ActionClickListener(1, this, arguments?.getString("captcha_base64") ?: "")
        )
        viewModel.initiateFaceMatchResponse.observe(viewLifecycleOwner, FunctionObserverAdapter<Any?>(6, SelfieResultHandler(this, 1)))
        viewModel.updateErrorMessageResponse.observe(viewLifecycleOwner, FunctionObserverAdapter<Any?>(6, SelfieResultHandler(this, 0)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
