/*
 * Holds onboarding screen state. A fixed list of three items is built in the constructor, and a
 * current index starts at 0; both are exposed as LiveData, which updateIndex changes.
 */
package com.mirofen.viewmodel;

import com.mirofen.R;
import kotlin.collections.ArraysKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mirofen.models.OnboardingItem;

import java.util.List;

public final class OnboardingViewModel extends ViewModel {
   public static final int $stable = 8;
   private final MutableLiveData<Integer> _currentIndex;
   private final MutableLiveData<List<OnboardingItem>> _screens;

   public OnboardingViewModel() {
      // Starting at 0 means observers see the first screen before any updateIndex call.
      this._currentIndex = new MutableLiveData<>(0);
      this._screens = new MutableLiveData<>();
      // The three items share one drawable and differ only in their title text.
      this._screens.setValue(ArraysKt.asList(new OnboardingItem[]{new OnboardingItem(R.drawable.onboarding_image, "Flexible Amount"), new OnboardingItem(R.drawable.onboarding_image, "Get Up Quick"), new OnboardingItem(R.drawable.onboarding_image, "Emergency Loan")}));
   }

   /**
    * Returns the mutable holder typed as LiveData, so observers cannot set the list through this
    * reference.
    */
   public final LiveData getScreens() {
      return this._screens;
   }

   public final LiveData getCurrentIndex() {
      return this._currentIndex;
   }

   public final void updateIndex(int index) {
      // setValue must be called on the main thread. Any int is stored unchanged, and active
      // observers receive it.
      this._currentIndex.setValue(index);
   }
}
