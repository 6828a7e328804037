/*
 * Shows the PAN entry step and wires Dagger Hilt injection by hand, including a wrapped context, a
 * component manager and the view model factory. onCreate reads the redirection argument and an
 * auth token. onCreateView builds the binding by explicit view lookups, and onViewCreated sets the
 * host's title, observes three view-model responses through PanResultObserver and attaches the
 * click and text listeners. With the confirm-pan redirection it moves straight on to
 * PanVerificationFragment2. The binding is valid only between onCreateView and onDestroyView. The
 * injection state is created on the first attach and reused after that.
 */
package app.aadhaar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityMobileNumberBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import app.listeners.ClickHandler
import dagger.hilt.internal.Preconditions
import C5.ViewBindings
import com.mirofen.R
import com.mirofen.R.layout
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.viewmodel.PanVerificationViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.sentry.internal.debugmeta.c_2

/**
 * Implements GeneratedComponentManager so that the fragment-scoped component can be obtained
 * through generatedComponent().
 */
class PanVerificationFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate and dismissed in onDestroyView, so it can't be used before onCreate.
     */
    lateinit var loadingDialog: c_2
    private var _binding: ActivityMobileNumberBinding? = null
    /**
     * Throws before onCreateView sets _binding and after onDestroyView clears it.
     */
    val binding get() = _binding!!

    /**
     * Resolved lazily through the overridden defaultViewModelProviderFactory below.
     */
    val viewModel: PanVerificationViewModel by viewModels()

    var timeoutMillis = 3000L
    /**
     * Read from the arguments in onCreate and cleared after the one-time confirm-pan forward in
     * onViewCreated.
     */
    private var redirection: String? = null

    var authToken: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the wrapped context and reads the getContext flag before the one-time component
        // lookup below.
        ensureComponentManager()

        // The flag makes the component lookup run once, even though both onAttach overloads reach
        // this code.
        if (!componentInjected) {
            componentInjected = true
            (generatedComponent() as ComponentHost).javaClass
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        loadingDialog = c_2(activity, 7)

        // Null when no redirection argument was given; onViewCreated then skips the forward.
        redirection = arguments?.getString("redirection")
        // Stays null when the fragment has no activity at this point.
        authToken = this.activity?.let { c_2(it, 8).getString("xcc-auth") }
        this.activity?.let { c_2(it, 8).getString("google_advertising_id") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Required children are looked up in a fixed order, and missingId tracks the current one
        // so the exception below names the first view not found.
        val inflate: View = inflater.inflate(layout.fragment_pan_verification, viewGroup, false)
        var missingId = R.id.btnSubmit
        val btnSubmit = ViewBindings.findChildViewById(inflate, R.id.btnSubmit) as Button?
        if (btnSubmit != null) {
            missingId = R.id.checkbox
            val checkbox = ViewBindings.findChildViewById(inflate, R.id.checkbox) as CheckBox?
            if (checkbox != null) {
                missingId = R.id.etPan
                val etMobileNumber = ViewBindings.findChildViewById(inflate, R.id.etPan) as EditText?
                if (etMobileNumber != null) {
                    missingId = R.id.img_logo
                    if ((ViewBindings.findChildViewById(inflate, R.id.img_logo) as ImageView?) != null) {
                        missingId = R.id.tv_bank_name
                        if ((ViewBindings.findChildViewById(inflate,
                                R.id.tv_bank_name) as TextView?) != null) {
                            // The binding is created only after all five views are found, yet it
                            // keeps just the root, button, checkbox and text field.
                            _binding =
                                ActivityMobileNumberBinding(inflate as ConstraintLayout,
                                    btnSubmit,
                                    checkbox,
                                    etMobileNumber)
                            return inflate
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout without etPan throws
        // with the resource name of etPan.
        val resourceName: String = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog.dismiss()
        // Clearing _binding makes any later access to binding throw instead of reaching the
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mActivity = activity
        // The title and back button change only when the host is LoanStepsActivity; any other host
        // is left as it is.
        if (mActivity is LoanStepsActivity) {
            mActivity.setMessage(mActivity.getString(R.string.title_personal_info))
            mActivity.setBackVisible("", false)
        }
        activity?.let {
            (binding.checkbox as CheckBox).text = c_2(it, 8).v("ENTER_PAN",
                "FETCH_PAN_PERMISSION") ?: ""
        }

        // The index picks which response the shared callback handles.
        viewModel.updatePANResponse.observe(viewLifecycleOwner,
            FunctionObserverAdapter(4, PanResultObserver(this, 0)))

        viewModel.getStateResponse.observe(viewLifecycleOwner,
            FunctionObserverAdapter(4, PanResultObserver(this, 1)))

        viewModel.updateErrorMessageResponse.observe(viewLifecycleOwner,
            FunctionObserverAdapter(4, PanResultObserver(this, 2)))

        // When opened with "confirm-pan", the confirm step replaces this one in the host's
        // fragment_container with the incoming kyc_data passed through.
        if (redirection == "confirm-pan") {
            val bundle = Bundle()
            bundle.putString("kyc_data", arguments?.getString("kyc_data"))
            bundle.putString("redirect_from_fragment", "fragment")
            val bottomSheetFragment = PanVerificationFragment2()
            bottomSheetFragment.arguments = bundle
            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, bottomSheetFragment)
            // Adding to the back stack lets Back return to this step.
            transaction.addToBackStack(null)
            transaction.commit()
            // Clearing both the field and the argument stops the forward from repeating when the
            // view is created again, for example after returning from the back stack.
            redirection = null
            arguments?.remove("redirection")
        }

        (binding.btnSubmit as Button).setOnClickListener(ClickHandler(4, this))

        (binding.etPan as EditText).addTextChangedListener(AmountWatcher(0, this))
    }

    /**
     * Wraps the default factory with Hilt's, so that viewModels() can build injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)


    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager that is
     * fully assigned by another thread.
     */
    @Volatile
    private var generatedComponent: FragmentComponentManager? = null
    private var componentInjected = false
    private val generatedComponentLock = Any()
    /**
     * Despite its name, this holds whether FragmentGetContextFix is disabled, and getContext uses
     * it to decide whether to return the wrapper before attach.
     */
    private var injected = false

    /**
     * Gets this component's cached generated component.
     *
     *
     * This implementation is thread-safe.
     */
    override fun generatedComponent(): Any {
        // The field is checked once without the lock and again inside it, so only one
        // FragmentComponentManager is created for this fragment.
        if (generatedComponent == null) {
            synchronized(generatedComponentLock) {
                if (generatedComponent == null) {
                    generatedComponent = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponent!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null before attach unless the flag set from FragmentGetContextFix says to return the wrapper
        // anyway.
        if (super.getContext() == null && !injected) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    private var componentManager: ContextWrapper? = null
    private fun ensureComponentManager() {
        if (componentManager == null) {
            // Built once from the base context at that moment; later attaches reuse it.
            componentManager =
                FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager: ContextWrapper? = componentManager
        // Fails when the fragment is attached again to an activity other than the one the existing
        // wrapper was built from.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        ensureComponentManager()

        if (!componentInjected) {
            componentInjected = true
            (generatedComponent() as ComponentHost).javaClass
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the Hilt context wrapper and so can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

}
