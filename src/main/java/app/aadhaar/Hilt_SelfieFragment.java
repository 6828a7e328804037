package app.aadhaar;



import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The injection base of SelfieFragment, the fragment form of the activities' bases: the component is created
 * lazily from the host activity's, and the fragment is injected once when first attached.
 */
public abstract class Hilt_SelfieFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Wraps the host context so that anything built from it reaches this fragment's component. It
    * is created once and kept for the fragment's whole life.
    */
   public ContextWrapper componentContext;
   /**
    * Read once, when the wrapper is built. It decides whether getContext still returns the wrapper
    * after the fragment detaches.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so the double-checked lock publishes a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Guards inject(), so a second onAttach call does not inject the fields again.
    */
   public boolean injected = false;

   @Override
   public void onAttach(Context context) {
      // super must run first, so that super.getContext() holds the host when the wrapper is built
      // from it.
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A retained fragment re-attached to another activity would keep a stale wrapped context.
      Preconditions.checkState(this.componentContext == null
                  || FragmentComponentManager.findActivity(this.componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         // The flag is set before the component call, so any nested attach during injection skips
         // it.
         this.injected = true;
         ((FragmentComponentHolder) this.generatedComponent()).injectSelfieFragment(this);
      }
   }

   @Override
   public Context getContext() {
      // Null while detached unless the fix is disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater carry the fragment's component, so view injection
      // works inside this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models of this fragment come from this factory. The superclass factory is passed
      // in for all other view models.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager getComponentManager() {
      // The second check inside the lock stops two threads from creating separate managers.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }
}
