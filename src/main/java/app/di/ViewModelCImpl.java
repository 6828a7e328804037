package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

// Provider slots held by the view-model-level component
public final class ViewModelCImpl extends ServiceComponentBase {
    public final ViewModelCImpl self = this;

    public final SingletonComponent singletonImpl;

    public final ActivityRetainedComponent activityRetainedImpl;

    public SwitchingProvider slot01;

    public SwitchingProvider slot02;

    public SwitchingProvider slot03;

    public SwitchingProvider slot04;

    public SwitchingProvider slot05;

    public SwitchingProvider slot06;

    public SwitchingProvider slot07;

    public SwitchingProvider slot08;

    public SwitchingProvider slot09;

    public SwitchingProvider slot10;

    public SwitchingProvider slot11;

    public SwitchingProvider slot12;

    public SwitchingProvider slot13;

    public SwitchingProvider slot14;

    public SwitchingProvider slot15;

    public SwitchingProvider slot16;

    public SwitchingProvider slot17;

    public SwitchingProvider slot18;

    public SwitchingProvider slot19;

    public SwitchingProvider slot20;

    public SwitchingProvider slot21;

    public SwitchingProvider slot22;

    public SwitchingProvider slot23;

    public SwitchingProvider slot24;

    public SwitchingProvider slot25;

    public SwitchingProvider slot26;

    public SwitchingProvider slot27;

    public SwitchingProvider slot28;

    public SwitchingProvider slot29;

    public SwitchingProvider slot30;

    public SwitchingProvider slot31;

    public SwitchingProvider slot32;

    public SwitchingProvider slot33;

    public SwitchingProvider slot34;

    public SwitchingProvider slot35;

    public SwitchingProvider slot36;

    /**
     * Slot n holds the switching provider with id n - 1, of the view-model kind 1; the slots follow
     * the view models in the order of their names, as the keys of the activity component do. No
     * view model reads the saved state or the lifecycle, so neither is kept.
     */
    public ViewModelCImpl(SingletonComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl,
            SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        slot01 = new SwitchingProvider(this, 0, 1);
        slot02 = new SwitchingProvider(this, 1, 1);
        slot03 = new SwitchingProvider(this, 2, 1);
        slot04 = new SwitchingProvider(this, 3, 1);
        slot05 = new SwitchingProvider(this, 4, 1);
        slot06 = new SwitchingProvider(this, 5, 1);
        slot07 = new SwitchingProvider(this, 6, 1);
        slot08 = new SwitchingProvider(this, 7, 1);
        slot09 = new SwitchingProvider(this, 8, 1);
        slot10 = new SwitchingProvider(this, 9, 1);
        slot11 = new SwitchingProvider(this, 10, 1);
        slot12 = new SwitchingProvider(this, 11, 1);
        slot13 = new SwitchingProvider(this, 12, 1);
        slot14 = new SwitchingProvider(this, 13, 1);
        slot15 = new SwitchingProvider(this, 14, 1);
        slot16 = new SwitchingProvider(this, 15, 1);
        slot17 = new SwitchingProvider(this, 16, 1);
        slot18 = new SwitchingProvider(this, 17, 1);
        slot19 = new SwitchingProvider(this, 18, 1);
        slot20 = new SwitchingProvider(this, 19, 1);
        slot21 = new SwitchingProvider(this, 20, 1);
        slot22 = new SwitchingProvider(this, 21, 1);
        slot23 = new SwitchingProvider(this, 22, 1);
        slot24 = new SwitchingProvider(this, 23, 1);
        slot25 = new SwitchingProvider(this, 24, 1);
        slot26 = new SwitchingProvider(this, 25, 1);
        slot27 = new SwitchingProvider(this, 26, 1);
        slot28 = new SwitchingProvider(this, 27, 1);
        slot29 = new SwitchingProvider(this, 28, 1);
        slot30 = new SwitchingProvider(this, 29, 1);
        slot31 = new SwitchingProvider(this, 30, 1);
        slot32 = new SwitchingProvider(this, 31, 1);
        slot33 = new SwitchingProvider(this, 32, 1);
        slot34 = new SwitchingProvider(this, 33, 1);
        slot35 = new SwitchingProvider(this, 34, 1);
        slot36 = new SwitchingProvider(this, 35, 1);
    }

    // The providers by view-model class, read by the Hilt view-model factory for a keyed class
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(36);
        builder.put("com.mirofen.viewmodel.AadharInitiateViewModel", slot01);
        builder.put("com.mirofen.viewmodel.AadharOTPViewModel", slot02);
        builder.put("com.mirofen.viewmodel.AccountDisburalViewModel", slot03);
        builder.put("com.mirofen.viewmodel.BankAccountsViewModel", slot04);
        builder.put("com.mirofen.viewmodel.BankListViewModel", slot05);
        builder.put("com.mirofen.viewmodel.CkycViewModel", slot06);
        builder.put("com.mirofen.viewmodel.ConfirmAadharViewModel", slot07);
        builder.put("com.mirofen.viewmodel.ConfirmPANViewModel", slot08);
        builder.put("com.mirofen.viewmodel.DashboardViewModel", slot09);
        builder.put("com.mirofen.viewmodel.DigiLockerViewModel", slot10);
        builder.put("com.mirofen.viewmodel.DigilockerStatusViewmodel", slot11);
        builder.put("com.mirofen.viewmodel.FinalDisbursalViewModel", slot12);
        builder.put("com.mirofen.viewmodel.LoanAggrementViewModel", slot13);
        builder.put("com.mirofen.viewmodel.LoanHistoryViewModel", slot14);
        builder.put("com.mirofen.viewmodel.LoanRejectionViewModel", slot15);
        builder.put("com.mirofen.viewmodel.LoanStatementDetailsViewModel", slot16);
        builder.put("com.mirofen.viewmodel.LoanStepViewModel", slot17);
        builder.put("com.mirofen.viewmodel.LoanSummaryViewModel", slot18);
        builder.put("com.mirofen.viewmodel.MarkForClosureViewModel", slot19);
        builder.put("com.mirofen.viewmodel.MobileNumberViewModel", slot20);
        builder.put("com.mirofen.viewmodel.OTPViewModel", slot21);
        builder.put("com.mirofen.viewmodel.PanVerificationViewModel", slot22);
        builder.put("com.mirofen.viewmodel.PannydropViewModel", slot23);
        builder.put("com.mirofen.viewmodel.PaymentSuccessViewModel", slot24);
        builder.put("com.mirofen.viewmodel.PermissionViewModel", slot25);
        builder.put("com.mirofen.viewmodel.PersonalDetailsViewModel", slot26);
        builder.put("com.mirofen.viewmodel.ProfileViewModel", slot27);
        builder.put("com.mirofen.viewmodel.RepaymentDashboardViewModel", slot28);
        builder.put("com.mirofen.viewmodel.RepaymentSummaryViewModel", slot29);
        builder.put("com.mirofen.viewmodel.SelfieViewModel", slot30);
        builder.put("com.mirofen.viewmodel.SplashViewModel", slot31);
        builder.put("com.mirofen.viewmodel.TechnicalIssueViewModel", slot32);
        builder.put("com.mirofen.viewmodel.VideoKYCStatusViewmodel", slot33);
        builder.put("com.mirofen.viewmodel.VideoKycViewModel", slot34);
        builder.put("com.mirofen.viewmodel.VkycStatusViewModel", slot35);
        builder.put("com.mirofen.viewmodel.WelcomeViewModel", slot36);
        return LazyClassKeyMap.of(builder.build());
    }

    /** No view model is assisted-injected. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
