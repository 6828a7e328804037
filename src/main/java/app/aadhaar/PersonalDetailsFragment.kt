package app.aadhaar

import app.core.ActivityRepaymentSummaryBinding
import app.core.ApiMapper
import snackbar.SnackbarHelper
import app.view.ViewLookup
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.mirofen.R
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.viewmodel.PersonalDetailsViewModel
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.material.snackbar.Snackbar
import app.util.CompatUtils
import app.component.GeneratedComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.sentry.internal.debugmeta.c_2

class PersonalDetailsFragment : Fragment(), GeneratedComponent {
    var componentManager: ViewComponentManager.FragmentContextWrapper? = null
    var disableGetContext = false
    @Volatile
    var fragmentComponentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false
    var binding: ActivityRepaymentSummaryBinding? = null
    var authToken: String? = null
    val viewModelLazy by viewModels<PersonalDetailsViewModel>()

    val viewModel: PersonalDetailsViewModel
        get() = viewModelLazy

    var pendingFlag = false
    var pendingItems: MutableList<Any?>? = null

    var errorItems: MutableList<Any?>? = null
    var dialogItems: MutableList<Any?>? = null
    lateinit var loadingDialog: c_2
    var timeoutMillis : Long = 3000

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        // The injected flag makes injection run once even though both onAttach overloads can run
        // for one attach.
        if (!injected) {
            injected = true
            // The cast fails if the generated component is missing
            generatedComponent() as CallbackBottomSheetFragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A retained fragment attached to a new activity would keep a wrapper bound to the old
        // one, so a second attach must reach the same activity.
        CompatUtils.checkState(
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

    override fun generatedComponent(): Any {
        // Double-checked locking: the field is volatile, so a second thread sees the manager once
        // built and never creates another.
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
        // With no host context and the flag unset, null is returned instead of building a wrapper
        // around a null base context.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        S1_2.m(this, super.getDefaultViewModelProviderFactory())

    fun ensureComponentManager() {
        // The wrapper and the flag are created once, on first use, from the host context; later
        // calls keep the first wrapper.
        if (componentManager == null) {
            componentManager = ViewComponentManager.FragmentContextWrapper(
                super.getContext(), this
            )
            disableGetContext = ApiMapper.isGetContextDisabled(super.getContext())
        }
    }

    fun showSnackbar(msg: String) {
        SnackbarHelper.make(binding!!.root, msg, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The auth token is read once here; every later request and the terms navigation use this
        // value.
        val loadingDialog = activity?.let { c_2(it, 8) }
        authToken = loadingDialog?.A("xcc-auth")

        activity?.let { c_2(it, 8).A("google_advertising_id") }

        // Kept in a field so onDestroyView can dismiss it; it is lateinit, so onDestroyView relies
        // on onCreate having run.
        this.loadingDialog= c_2(requireActivity(), 7)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_details, container, false)

        // Looks up a direct child; a missing one fails with its resource name
        fun findRequired(id: Int): View =
            ViewLookup.findChildViewById(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val terms_condition = findRequired(R.id.terms_condition) as Button
        val login_button_toolbar = findRequired(R.id.login_button_toolbar) as Button
        val button_advance = findRequired(R.id.button_advance) as CardView
        val checkboxRecovery = findRequired(R.id.checkboxRecovery) as CheckBox
        val checkboxAnnualIncome = findRequired(R.id.checkboxAnnualIncome) as CheckBox
        val ed_email = findRequired(R.id.ed_email) as EditText
        val ed_pan = findRequired(R.id.ed_pan) as EditText
        val ed_professional_title = findRequired(R.id.ed_professional_title) as EditText
        val ed_masked_name = findRequired(R.id.ed_masked_name) as EditText
        val ed_dob = findRequired(R.id.ed_dob) as EditText
        val linear_professional = findRequired(R.id.linear_professional) as ConstraintLayout
        // --- Spinners ---
        val sp_gender = findRequired(R.id.sp_gender) as Spinner
        val sp_marital_status = findRequired(R.id.sp_marital_status) as Spinner
        val sp_father = findRequired(R.id.sp_father) as Spinner
        val sp_spouse_name = findRequired(R.id.sp_spouse_name) as Spinner
        val sp_personal_income = findRequired(R.id.sp_personal_income) as Spinner
        val sp_organization = findRequired(R.id.sp_organization) as Spinner

        val tv_asset_age = findRequired(R.id.tv_asset_age) as TextView
        val tv_age_value = findRequired(R.id.tv_age_value) as TextView
        val tv_residence_city = findRequired(R.id.tv_residence_city) as TextView
        val tv_main_content = findRequired(R.id.tv_main_content) as TextView
        val tv_accrued_interest = findRequired(R.id.tv_accrued_interest) as TextView
        val tv_interest_value = findRequired(R.id.tv_interest_value) as TextView
        val tv_alternate_number = findRequired(R.id.tv_alternate_number) as TextView
        val tv_term_condition = findRequired(R.id.tv_term_condition) as TextView
        val tv_loan_recovery = findRequired(R.id.tv_loan_recovery) as TextView
        val tv_dob = findRequired(R.id.tv_dob) as TextView
        val tv_professional_age = findRequired(R.id.tv_professional_age) as TextView
        val tv_info_text = findRequired(R.id.tv_info_text) as TextView
        // This view is looked up by a raw resource id instead of an R constant.
        val tv_note = findRequired(2131362895) as TextView
        val line_tv_professional_income = findRequired(R.id.line_tv_professional_income) as View
        val line_tv_organization = findRequired(R.id.line_tv_organization) as View
        // Only the root, buttons, checkboxes, text fields and spinners go into the binding; the
        // other lookups serve to fail early when the layout lacks those views.
        binding = ActivityRepaymentSummaryBinding(
             rootView as ConstraintLayout, terms_condition,  login_button_toolbar,  checkboxRecovery,
            checkboxAnnualIncome,  ed_email,  ed_pan,  ed_masked_name,  sp_gender,
             sp_marital_status,  sp_father,  sp_spouse_name,  sp_personal_income,  sp_organization,
           )

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog.D()
        // The binding is cleared with the view; any handler that uses binding!! after this point
        // throws.
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context that carries the fragment's component, not
        // only the activity's.
        return inflater.cloneInContext(ViewComponentManager.FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? LoanStepsActivity)?.updateStep(4)
        (activity as? LoanStepsActivity)?.setToolbarTitle(getString(R.string.aadhaar_kyc))
        (activity as? LoanStepsActivity)?.updateHeader("", false)
        activity?.let { activity ->
            val loadingDialog = c_2(activity, 8)

            loadingDialog.v("PERSONAL_DETAILS", "LOAN_RECOVERY_PERMISSION")?.let {
                binding!!.checkboxRecovery.text = it
            }
            loadingDialog.v("PERSONAL_DETAILS", "MINIMUM_ANNUAL_INCOME_DECLARATION")?.let {
                binding!!.checkboxAnnualIncome.text = it
            }
        }
        // Each observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // is not stacked again when the view is recreated.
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

        // Sent after the observers are registered, so the first response reaches its handler.
        viewModel.getDummyData(authToken)

        binding!!.loginButtonToolbar.setOnClickListener {
            val bundle = Bundle().apply {
                putString("xcc_auth", authToken)
            }
            view.findNavController().navigate(R.id.termsFragment, bundle)
        }
        binding!!.buttonAdvance.setOnClickListener {
            // Both declarations must be checked before any request is sent; otherwise only a
            // snackbar is shown.
            if (binding!!.checkboxRecovery.isChecked && binding!!.checkboxAnnualIncome.isChecked) {

                val data = PersonalDetailsData(
                    email = binding!!.edEmail.text.toString().trim(),
                    fatherPrefix = binding!!.spFather.selectedItem?.toString()?.trim(),
                    spousePrefix = binding!!.spSpouseName.selectedItem?.toString()?.trim(),
                    gender = binding!!.spGender.selectedItem?.toString()?.trim(),
                    maritalStatus = binding!!.spMaritalStatus.selectedItem?.toString()?.trim(),
                    customerPan = binding!!.edPan.text.toString().trim(),
                    organizationName = binding!!.spOrganization.selectedItem?.toString()?.trim(),
                    professionalTitle = binding!!.edProfessionalTitle.text.toString().trim(),
                    personalIncome = binding!!.spPersonalIncome.selectedItem?.toString()?.trim(),
                    max_congratulations = "0",
                )

                viewModel.getPersonalInfo(authToken, data)
            } else {
                showSnackbar("Please accept both checkboxes")
            }
        }
    }
}
