/*
 * Hosts the personal-details step of the loan flow as a Hilt fragment. It wraps its context and
 * layout inflater in a component context, injects itself once on first attach, and gets its view
 * model through the Hilt fragment factory. onCreate reads the auth token. onViewCreated then wires
 * five view-model responses to PersonalDetailsResultHandler cases 0 to 4 and requests dummy data
 * with that token.
 */
package app.aadhaar

import app.binding.FragmentPersonalDetailsBinding
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.mirofen.R
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.viewmodel.PersonalDetailsViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.sentry.internal.debugmeta.c_2

class PersonalDetailsFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentManager: ContextWrapper? = null
    /**
     * Set from FragmentGetContextFix; when true, getContext skips its null check and returns the
     * wrapper even when the base context is gone.
     */
    var disableGetContext = false
    @Volatile
    var fragmentComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Guards injection so it runs on the first of the two onAttach callbacks only.
     */
    var injected = false
    /**
     * Non-null only from onCreateView until onDestroyView; showSnackbar and the view setup
     * dereference it with !!, so they must run inside that span.
     */
    var binding: FragmentPersonalDetailsBinding? = null
    /**
     * Passed to getDummyData in onViewCreated, so onCreate must set it first.
     */
    var authToken: String? = null
    val viewModelLazy by viewModels<PersonalDetailsViewModel>()

    val viewModel: PersonalDetailsViewModel
        get() = viewModelLazy

    var isEmailVerified = false
    // The income ranges, marital statuses and employment types behind the spinners, in their order.
    var incomeRangeItems: List<Any?>? = null

    var maritalStatusItems: List<Any?>? = null
    var employmentTypeItems: List<Any?>? = null
    lateinit var loadingDialog: c_2
    var timeoutMillis : Long = 3000

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            // The cast fails if the generated component is missing
            generatedComponent() as CallbackBottomSheetFragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A second attach must reach the same activity as the existing wrapper, so a retained
        // fragment re-attached to a new activity fails here.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        if (!injected) {
            injected = true
            // The cast fails if the generated component is missing
            generatedComponent() as CallbackBottomSheetFragment
        }
    }

    /**
     * Creates the component manager at most once with double-checked locking: the unlocked check
     * skips the lock after creation, and the locked check stops two threads from both creating it.
     */
    override fun generatedComponent(): Any {
        if (fragmentComponentManager == null) {
            synchronized(componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return fragmentComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Builds the wrapper only on the first call, so repeated attaches reuse it; the fix flag is
     * read from the same base context at that time.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun showSnackbar(msg: String) {
        Snackbar.make(binding!!.root, msg, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read under the key xcc-auth; without an attached activity the token stays null, and
        // getDummyData then receives null.
        val loadingDialog = activity?.let { c_2(it, 8) }
        authToken = loadingDialog?.getString("xcc-auth")

        activity?.let { c_2(it, 8).getString("google_advertising_id") }

        this.loadingDialog= c_2(requireActivity(), 7)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_details, container, false)

        binding = FragmentPersonalDetailsBinding.bind(rootView)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // loadingDialog was assigned in onCreate, which always precedes onDestroyView, so this
        // lateinit access does not throw.
        loadingDialog.dismiss()
        binding = null
    }

    /**
     * Inflaters handed to onCreateView are cloned into the component context wrapper, so inflated
     * views see the Hilt context instead of the bare activity.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Sets the progress bar to step 4, shows the Aadhaar KYC title and hides the back control;
     * each call is skipped if the host is not LoanStepsActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? LoanStepsActivity)?.updateProgressBars(4)
        (activity as? LoanStepsActivity)?.setMessage(getString(R.string.aadhaar_kyc))
        (activity as? LoanStepsActivity)?.setBackVisible("", false)
        activity?.let { activity ->
            val loadingDialog = c_2(activity, 8)

            // Checkbox texts are replaced only when a value exists for the PERSONAL_DETAILS key;
            // otherwise the layout's text stays.
            loadingDialog.v("PERSONAL_DETAILS", "LOAN_RECOVERY_PERMISSION")?.let {
                binding!!.cbTerms.text = it
            }
            loadingDialog.v("PERSONAL_DETAILS", "MINIMUM_ANNUAL_INCOME_DECLARATION")?.let {
                binding!!.cbPrivacyPolicy.text = it
            }
        }
        // The case number 0 to 4 picks the handler branch; observers bound to viewLifecycleOwner
        // stop when the view is destroyed, so handlers never see a null binding.
        viewModel.initiateDummyDataResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter<Any?>(5, PersonalDetailsResultHandler(this, 0)),
        )

        viewModel.emailStatusResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter<Any?>(5, PersonalDetailsResultHandler(this, 1)),
        )

        viewModel.personalInfoResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter<Any?>(5, PersonalDetailsResultHandler(this, 2)),
        )

        viewModel.getStateResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter<Any?>(5, PersonalDetailsResultHandler(this, 3)),
        )


        viewModel.updateErrorMessageResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter<Any?>(5, PersonalDetailsResultHandler(this, 4)),
        )

        viewModel.getDummyData(authToken)

        // Submit goes through FormClickListener kind 0 (checks, then the personal-details request);
        // kind 1 verifies the email first.
        binding!!.btnSubmit.setOnClickListener(FormClickListener(this, 0))
        binding!!.btnVerifyEmail.setOnClickListener(FormClickListener(this, 1))
    }
}
