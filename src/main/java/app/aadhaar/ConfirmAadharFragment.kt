/*
 * Shows the user's Aadhaar KYC details for confirmation and routes the server's replies. It
 * repeats the Hilt attach, context and inflater setup of CaptchaFragment. onCreate keeps the auth
 * token, parses the kyc_data JSON argument and creates loadingDialog, and onCreateView builds an
 * AadhaarFormBinding after checking every required child. onViewCreated fills the name, masked
 * number, address and photo from kycData, then observes three view-model LiveData streams through
 * ConfirmAadharObserver kinds 0, 1 and 2. The confirm button and link text get
 * AadhaarConsentListener click handlers.
 */
package app.aadhaar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.AadhaarFormBinding
import app.factory.ViewModelArgs
import app.supplier.LazyArgument
import com.mirofen.R
import com.mirofen.models.KYCData
import com.mirofen.ui.LoanStepsActivity
import com.mirofen.utils.AppSupport
import com.mirofen.utils.BusinessLogicException
import com.mirofen.utils.ExceptionScopeCallback
import com.mirofen.utils.FormatUtils
import com.mirofen.viewmodel.ConfirmAadharViewModel
import com.google.gson.Gson
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.sentry.internal.debugmeta.c_2
import io.sentry.w1_2

class ConfirmAadharFragment : Fragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null

    var disableGetContextFix = false

    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; every use in onViewCreated goes through
     * !!.
     */
    var binding: AadhaarFormBinding? = null

    /**
     * Null when the kyc_data argument is missing; onViewCreated then leaves the detail views as
     * the layout defines them.
     */
    var kycData: KYCData? = null // Initialize kycData

    /**
     * Passed by ConfirmAadharObserver to every routing call; null if the fragment had no activity
     * during onCreate.
     */
    var authToken: String? = null

    /**
     * Set only when kycData is present: the raw number, or "N/A" when the data has none.
     */
    var aadhaarNumber: String? = null

    /**
     * Created in onCreate and dismissed in onDestroyView; any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: c_2

    val componentManagerLock = Any()

    var injected = false

    /**
     * Built on the first getViewModel call, not when the fragment is constructed.
     */
    val viewModelLazy: Lazy<ConfirmAadharViewModel>

    /**
     * Starts at 3000 and is replaced by ConfirmAadharObserver when a success response carries a
     * module timeout; every routing call reads the current value.
     */
    var timeoutMillis: Long = 3000

    init {
        val ownerProducer = LazyArgument(12, this)
        // LazyThreadSafetyMode.NONE skips synchronization, so owner must be first read on a single
        // thread; the store, extras and factory producers all share this one lazy owner.
        val owner: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, LazyArgument(13, ownerProducer))
        viewModelLazy = createViewModelLazy(
            ConfirmAadharViewModel::class,
            { ViewModelStoreLambda(owner, 4)() as ViewModelStore },
            { ViewModelStoreLambda(owner, 5)() as CreationExtras },
            ViewModelArgs(8, this, owner)
        )
        timeoutMillis = 3000L
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // the cast checks the component's type
            generatedComponent() as ConfirmAadharFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as ConfirmAadharFragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The first read creates the view model through the producers set up in init; later reads
     * return the same instance.
     */
    fun getViewModel(): ConfirmAadharViewModel {
        return viewModelLazy.value
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the token is stored.
        authToken = activity?.let { c_2(it, 8).getString("xcc-auth") }
        activity?.let { c_2(it, 8).getString("google_advertising_id") }
        // Initialize KYCData from arguments
        val kycDataJson = arguments?.getString("kyc_data")
        // Malformed JSON makes Gson throw out of onCreate; fields absent from the JSON come back
        // null, which the "N/A" fallbacks in onViewCreated cover.
        if (kycDataJson != null) {
            kycData = Gson().fromJson(kycDataJson, KYCData::class.java)
        }
        // requireActivity throws IllegalStateException if the fragment has no activity at this
        // point.
        loadingDialog = c_2(requireActivity(), 7)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_confirm_aadhaar, container, false)
        // Every required child is looked up; the first missing id is reported
        var missingId = R.id.button
        val button = C5.ViewBindings.n<Button>(view, R.id.button)
        if (button != null) {
            missingId = R.id.cardView
            if (C5.ViewBindings.n<CardView>(view, R.id.cardView) != null) {
                missingId = R.id.checkBox
                val checkBox = C5.ViewBindings.n<CheckBox>(view, R.id.checkBox)
                if (checkBox != null) {
                    missingId = R.id.photo
                    val photo = C5.ViewBindings.n<ImageFilterView>(view, R.id.photo)
                    if (photo != null) {
                        missingId = R.id.imgAadhaarLogo
                        if (C5.ViewBindings.n<ImageView>(view, R.id.imgAadhaarLogo) != null) {
                            missingId = R.id.linkText
                            val linkText = C5.ViewBindings.n<TextView>(view, R.id.linkText)
                            if (linkText != null) {
                                missingId = R.id.aadhaarNumberText
                                val aadhaarNumberText = C5.ViewBindings.n<TextView>(view, R.id.aadhaarNumberText)
                                if (aadhaarNumberText != null) {
                                    missingId = R.id.addressText
                                    val addressText = C5.ViewBindings.n<TextView>(view, R.id.addressText)
                                    if (addressText != null) {
                                        missingId = R.id.nameText
                                        val nameText = C5.ViewBindings.n<TextView>(view, R.id.nameText)
                                        if (nameText != null) {
                                            // cardView and imgAadhaarLogo are only required to
                                            // exist; the other seven views go into the binding
                                            // with the root.
                                            val root = view as ConstraintLayout
                                            binding = AadhaarFormBinding(
                                                root, button, checkBox, photo,
                                                linkText, aadhaarNumberText, addressText, nameText
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first absent child in lookup order; a layout lacking both checkBox
        // and photo fails naming R.id.checkBox.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed together with the view so the dialog does not outlive the screen that showed
        // it.
        loadingDialog.dismiss()
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set the step for the LoanStepsActivity

        val loanStepsActivity = activity as? LoanStepsActivity
        // Progress, message and back-button updates are skipped when the host is not a
        // LoanStepsActivity.
        loanStepsActivity?.apply {
            updateProgressBars(2)
            setMessage(getString(R.string.aadhaar_details))
            setBackVisible("", false)
        }

        // Display KYC data if available
        kycData?.let { data ->
            binding!!.apply {
                (nameText as TextView).text = data.name ?: "N/A"
                (aadhaarNumberText as TextView).text = FormatUtils.maskAccountNumber(data.aadhaarNumber?:"N/A")
                (addressText as TextView).text = data.address?.completeAddress ?: "N/A"
                // Keeps the unmasked value; only the displayed text goes through
                // maskAccountNumber, which receives the literal "N/A" when the number is null.
                aadhaarNumber = data.aadhaarNumber?: "N/A"

                // A null or blank photo string leaves the image view untouched.
                data.photo?.let { photoData ->
                    if (!photoData.isBlank()) {
                        try {
                            // Invalid Base64 makes decode throw into the catch below; bytes that
                            // decode but are not an image make decodeByteArray return null, which
                            // clears the image without an exception.
                            val decodedBytes = Base64.decode(photoData, Base64.DEFAULT)
                            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                            (photo as ImageFilterView).setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            // The message embeds "AadharDetails" and the exception text; since
                            // everything here is caught, the rest of onViewCreated, including
                            // observer setup, still runs.
                            val msg = getString(
                                R.string.exception_loading_user_details_xml,
                                "AadharDetails",
                                e.message
                            )
                            val debugMsg = getString(R.string.exception_loading_user_details_log)
                            val ex = BusinessLogicException(msg, debugMsg, e)
                            try {
                                w1_2.a(
                                    ex,
                                    ExceptionScopeCallback(
                                        c_2(AppSupport.appContext, 8).getString("userId"), ex
                                    )
                                )
                            } catch (e1: Exception) {
                                // Reporting failure is non-fatal
                            }
                        }
                    }
                }
            }
        }
        // Skipped without an activity; a null result from the lookup gives the checkbox an empty
        // label.
        activity?.let {
            val text =
                c_2(it, 8).v("CONFIRM_AADHAAR", "CONFIRM_AADHAAR_PERMISSION")
            binding!!.apply {
                (checkBox as CheckBox).text = text ?: ""
            }

        }

        // viewLifecycleOwner ties each observer to the view, so no callback runs after
        // onDestroyView has nulled binding; kinds 0, 1 and 2 pick the matching branch in
        // ConfirmAadharObserver.
        getViewModel().initiateAadhaarViewResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(2, ConfirmAadharObserver(this, 0))
        )

        // These results are routed with the current timeoutMillis and never change it.
        getViewModel().getStateResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(2, ConfirmAadharObserver(this, 1))
        )

        // On success these update timeoutMillis before routing, like the initiate responses but
        // without a single-use wrapper.
        getViewModel().updateErrorMessageResponse.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter(2, ConfirmAadharObserver(this, 2))
        )

        (binding!!.confirmButton as Button).setOnClickListener(AadhaarConsentListener(this, 0))
        (binding!!.linkText as TextView).setOnClickListener(AadhaarConsentListener(this, 1))
    }
}
