package app.aadhaar;

import androidx.fragment.app.Fragment;

/**
 * Injector of SelfieFragment (its SelfieFragment_GeneratedInjector): the fragment component implements it, and
 * the fragment casts its component to it when attached. The fragment has no injected members (its
 * view model comes from the Hilt factory), so it is taken as a Fragment.
 */
public interface FragmentComponentHolder {
    /**
     * Called with the fragment itself, once it has attached to its host.
     */
    void injectSelfieFragment(Fragment fragment);
}
