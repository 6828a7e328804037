/*
 * Shows the name, gender, masked PAN and date of birth from KYC data passed in as JSON, and lets
 * the user confirm or decline the PAN. onCreate reads the stored auth token, builds loadingDialog
 * and parses the kyc_data argument. onViewCreated fills the bound views and attaches
 * PanStateObserver to three view-model streams. Both buttons send a ConfirmPanRequest through
 * submitPanStatus. Responses come back through the observers, which read authToken, loadingDialog
 * and timeoutMillis from this fragment and may change timeoutMillis.
 */
package app.aadhaar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.mirofen.R
import com.mirofen.models.ConfirmPanRequest
import com.mirofen.models.KYCData
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.utils.FormatUtils
import com.mirofen.viewmodel.ConfirmPANViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPanVerificationStep3Binding
import io.sentry.internal.debugmeta.c_2

@AndroidEntryPoint
class PanVerificationFragment2 : Hilt_PanVerificationFragment2() {

    private var _binding: FragmentPanVerificationStep3Binding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    val binding get() = _binding!!

    private val viewModel: ConfirmPANViewModel by viewModels()

    var authToken: String? = null
    private var kycData: KYCData? = null
    private var pan: String? = null

    /**
     * Assigned in onCreate and dismissed in onDestroyView. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: c_2

    /**
     * This default holds until a PanStateObserver stores a timeout from a successful state
     * response.
     */
    var timeoutMillis = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authToken = activity?.let { c_2(it, 8).getString("xcc-auth") }
        // Reads the stored advertising id; the value is not used here.
        activity?.let { c_2(it, 8).getString("google_advertising_id") }
        loadingDialog = c_2(requireActivity(), 7)
        val kycJson = arguments?.getString("kyc_data")
        // If the argument is missing, kycData stays null, so onViewCreated fills no fields and pan
        // stays null.
        kycData = kycJson?.let { Gson().fromJson(it, KYCData::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pan_verification_step3, container, false)
        _binding = FragmentPanVerificationStep3Binding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        loadingDialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity is LoanStepsActivity) {
            (activity as? LoanStepsActivity)?.setMessage(getString(R.string.verify_your_pan))
            (activity as? LoanStepsActivity)?.setBackVisible("pan", true)
        }

        kycData?.let { data ->
            binding.nameText.text = listOf(
                data.firstName,
                data.middleName,
                data.lastName
            ).filterNot { it.isNullOrBlank() }.joinToString(" ")

            binding.genderText.text = data.gender ?: "N/A"

            // A missing PAN is stored as the text N/A, and submitPanStatus then sends that as the
            // PAN.
            pan = data.pan ?: "N/A"
            binding.panText.text = FormatUtils.maskAccountNumber(data.pan ?: "N/A")
            binding.dobText.text = data.dob ?: "N/A"
        }

        // Using viewLifecycleOwner stops these observers with the view, and each onViewCreated
        // attaches new ones.
        viewModel.getStateResponse.observe(viewLifecycleOwner, Observer(PanStateObserver(this, 0)))
        viewModel.updateErrorMessageResponse.observe(viewLifecycleOwner, Observer(PanStateObserver(this, 1)))
        viewModel.confirmPANResponse.observe(viewLifecycleOwner, Observer(PanStateObserver(this, 2)))

        binding.confirmButton.setOnClickListener {
            // "CONFIRMED" confirms the PAN, "DENIED" declines it; both go through the same request.
            submitPanStatus("CONFIRMED")
        }

        binding.declineText.setOnClickListener {
            submitPanStatus("DENIED")
        }
    }

    fun submitPanStatus(status: String) {
        // Without a token, only a toast is shown and no request reaches the view model.
        if (authToken == null) {
            Toast.makeText(context, "Authentication token missing", Toast.LENGTH_SHORT).show()
            return
        }
        val request = ConfirmPanRequest().apply {
            this.pan = this@PanVerificationFragment2.pan
            this.status = status
        }
        getConfirmPanViewModel().confirmPAN(authToken!!, request)
    }

    fun getConfirmPanViewModel() = viewModel
}
