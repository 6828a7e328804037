package app.di;

import aadhaar.ComponentContractG;
import aadhaar.ComponentContractL;
import app.aadhaar.CaptchaFragmentInjector;
import app.aadhaar.ConfirmAadharFragmentInjector;
import aadhaar.ComponentContractT;
import app.aadhaar.CallbackBottomSheetFragment;
import app.aadhaar.ComponentHost;
import app.aadhaar.FragmentComponentHolder;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component that implements the injectors of the eight Hilt fragments (none has
 * injected members). Its only state is the activity component (named for the view-model factory
 * it builds), so it reaches the singleton and retained scopes only through that component.
 */
public final class FragmentComponentImpl implements ComponentHost, CaptchaFragmentInjector, ConfirmAadharFragmentInjector,
        ComponentContractT, CallbackBottomSheetFragment, FragmentComponentHolder, ComponentContractG, ComponentContractL,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    public final ViewModelMapComponent viewModelComponent;

    /**
     * The view-model component is fixed at construction and shared with every contract this class
     * implements.
     */
    public FragmentComponentImpl(ViewModelMapComponent viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    /** The fragment's view models come from its activity's factory, keyed by the same map. */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectPanVerificationFragment(Fragment fragment) {
    }

    @Override
    public final void injectCaptchaFragment(Fragment fragment) {
    }

    @Override
    public final void injectConfirmAadharFragment(Fragment fragment) {
    }

    @Override
    public final void injectPanVerificationFragment2(Fragment fragment) {
    }

    @Override
    public final void injectPersonalDetailsFragment(Fragment fragment) {
    }

    @Override
    public final void injectSelfieFragment(Fragment fragment) {
    }

    @Override
    public final void injectAadhaarOtpFragment(Fragment fragment) {
    }

    @Override
    public final void injectAadhaarOtpFragment2(Fragment fragment) {
    }
}
