/*
 * Adds Hilt component wiring over SecureBaseActivity as an abstract activity base. An
 * InjectionListener is registered at construction, and one ActivityComponentManager, built lazily,
 * serves generatedComponent() and gives onCreate its SavedStateHandleHolder. The default ViewModel
 * factory is wrapped by Hilt, and the holder is cleared when the activity is destroyed.
 */
package com.mirofen.ui;

import loan.InjectionListener;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ActivityLoanRejection extends SecureBaseActivity implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder activityComponentManager;
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_ActivityLoanRejection() {
      // The listener fires as the context becomes available inside super.onCreate.
      this.addOnContextAvailableListener(new InjectionListener(this, 5));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final ActivityComponentManager getComponentManager() {
      // The outer check avoids synchronizing on every call. The inner check under
      // componentManagerLock prevents a second manager from being built, and volatile gives other
      // threads safe visibility of the one that was built.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs only for an Application implementing GeneratedComponentManager, and leaves the holder
      // null otherwise. An invalid holder receives the default ViewModel creation extras.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.activityComponentManager = this.getComponentManager().getSavedStateHandleHolder();
         if (this.activityComponentManager.isInvalid()) {
            this.activityComponentManager.setExtras(this.getDefaultViewModelCreationExtras());
         }

      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.activityComponentManager;
      // Null whenever onCreate skipped the holder branch, so clear is called only on a holder that
      // exists.
      if (holder != null) {
         holder.clear();
      }
   }
}
