/*
 * Serves as an abstract activity base that adds Hilt component wiring to SecureBaseActivity. It
 * registers an InjectionListener at construction and lazily creates one ActivityComponentManager,
 * which backs generatedComponent() and onCreate. It also wraps the default ViewModel factory with
 * Hilt's, and clears the SavedStateHandleHolder fetched in onCreate when the activity is
 * destroyed.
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

public abstract class Hilt_ActivityAccountDisbursal extends SecureBaseActivity implements GeneratedComponentManager<Object> {
   public SavedStateHandleHolder activityComponentManager;
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_ActivityAccountDisbursal() {
      // The listener fires when the activity's context becomes available, which happens inside
      // super.onCreate, before the holder is fetched there.
      this.addOnContextAvailableListener(new InjectionListener(this, 0));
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
      // Uses double-checked locking. The outer test skips the lock once the manager exists, the
      // inner test stops two threads from each building one, and volatile publishes the finished
      // object.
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
      // The holder is fetched only when the Application implements GeneratedComponentManager;
      // otherwise it stays null. An invalid holder receives the default ViewModel creation extras.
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
      // Null when onCreate skipped the holder branch, so clear is called only on a holder that was
      // set.
      if (holder != null) {
         holder.clear();
      }
   }
}
