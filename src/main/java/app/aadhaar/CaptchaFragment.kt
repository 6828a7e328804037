/*
 * Shows the captcha step as a Hilt-injected fragment. On attach it creates a component context
 * wrapper and runs the injection component cast once, and getContext, the layout inflater and the
 * view-model factory all go through that wrapper. onCreateView checks that the layout holds every
 * required child and keeps only the root and button in a ButtonBinding, which lives until
 * onDestroyView. onViewCreated updates a hosting LoanStepsActivity, reads the captcha_base64
 * argument and installs the button's click handler, and onResume enables the button again.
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
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ButtonBinding
import app.listeners.ClickHandler
import com.mirofen.R
import com.mirofen.ui.LoanStepsActivity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import io.sentry.internal.debugmeta.c_2

class CaptchaFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Created once by initializeComponentContext and never reset, so a later attach to a different
     * activity fails the check in onAttach(Activity).
     */
    var componentContext: ContextWrapper? = null

    var disableGetContextFix = false

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Non-null only between onCreateView and onDestroyView; onResume and onViewCreated dereference
     * it with !!.
     */
    var binding: ButtonBinding? = null

    var captchaBase64: String? = null // Stores captchaBase64 passed in the arguments

    val componentManagerLock = Any()

    var injected = false

    /**
     * If super.onAttach(context) forwards to the Activity overload, that overload creates the
     * wrapper and runs the cast first, leaving these steps as no-ops; the injected flag limits the
     * cast to one run per instance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // the cast checks the component's type
            generatedComponent() as CaptchaFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Passes on a first attach, when no wrapper exists yet, and on a repeat attach only if the
        // wrapper resolves to this same activity; otherwise checkState throws.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as CaptchaFragmentInjector
        }
    }

    /**
     * The unlocked read skips synchronizing once the manager exists, and the locked re-read stops
     * two threads from each creating one.
     */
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

    /**
     * With the fix enabled, a detached fragment reports null like a plain Fragment; otherwise, or
     * while attached, the wrapper is returned, created on demand.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { c_2(it, 8).getString("xcc-auth") }
        activity?.let { c_2(it, 8).getString("google_advertising_id") }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_digilocker, container, false)
        // Every required child is looked up; the first missing id is reported
        var missingId = R.id.button
        val button = C5.ViewBindings.n<Button>(view, R.id.button)
        if (button != null) {
            missingId = R.id.cardView
            if (C5.ViewBindings.n<CardView>(view, R.id.cardView) != null) {
                missingId = R.id.cardView2
                if (C5.ViewBindings.n<CardView>(view, R.id.cardView2) != null) {
                    missingId = R.id.tvCaptchaTitle
                    if (C5.ViewBindings.n<TextView>(view, R.id.tvCaptchaTitle) != null) {
                        missingId = R.id.tvCaptchaNote
                        if (C5.ViewBindings.n<TextView>(view, R.id.tvCaptchaNote) != null) {
                            // Assumes the layout root is a ConstraintLayout; both cards and both
                            // text views are only required to exist.
                            val root = view as ConstraintLayout
                            binding = ButtonBinding(root, button)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId was set just before that lookup, so a
        // layout without cardView2 fails naming R.id.cardView2.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button is enabled whatever state it was left in.
        binding!!.apply {
            (button as Button).isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? LoanStepsActivity)?.updateProgressBars(2)
        (activity as? LoanStepsActivity)?.setMessage(getString(R.string.aadhaar_captcha))
        (activity as? LoanStepsActivity)?.setBackVisible("",false)

        arguments?.getString("captcha_base64")?.let {
            try {
                captchaBase64 = it
            } catch (e: Exception) {
            }

        }

        binding!!.apply {
            (button as Button).setOnClickListener(ClickHandler(3, this@CaptchaFragment))
        }

    }


}
