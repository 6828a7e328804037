package app.di;

import keys.ViewModelKeyMap;
import check.LazyHolder;
import app.wrapper.TypedWrapper;
import builder.MapBuilder;
import factory.ViewModelFactory;
import provider.MapFactory;

import com.mirofen.viewmodel.AadharInitiateViewModel_HiltModules;
import com.mirofen.viewmodel.AadharOTPViewModel_HiltModules;
import com.mirofen.viewmodel.AccountDisburalViewModel_HiltModules;
import com.mirofen.viewmodel.BankAccountsViewModel_HiltModules;
import com.mirofen.viewmodel.BankListViewModel_HiltModules;
import com.mirofen.viewmodel.CkycViewModel_HiltModules;
import com.mirofen.viewmodel.ConfirmAadharViewModel_HiltModules;
import com.mirofen.viewmodel.ConfirmPANViewModel_HiltModules;
import com.mirofen.viewmodel.DashboardViewModel_HiltModules;
import com.mirofen.viewmodel.DigiLockerViewModel_HiltModules;
import com.mirofen.viewmodel.DigilockerStatusViewmodel_HiltModules;
import com.mirofen.viewmodel.FinalDisbursalViewModel_HiltModules;
import com.mirofen.viewmodel.LoanAggrementViewModel_HiltModules;
import com.mirofen.viewmodel.LoanHistoryViewModel_HiltModules;
import com.mirofen.viewmodel.LoanRejectionViewModel_HiltModules;
import com.mirofen.viewmodel.LoanStatementDetailsViewModel_HiltModules;
import com.mirofen.viewmodel.LoanStepViewModel_HiltModules;
import com.mirofen.viewmodel.LoanSummaryViewModel_HiltModules;
import com.mirofen.viewmodel.MarkForClosureViewModel_HiltModules;
import com.mirofen.viewmodel.MobileNumberViewModel_HiltModules;
import com.mirofen.viewmodel.OTPViewModel_HiltModules;
import com.mirofen.viewmodel.PanVerificationViewModel_HiltModules;
import com.mirofen.viewmodel.PannydropViewModel_HiltModules;
import com.mirofen.viewmodel.PaymentSuccessViewModel_HiltModules;
import com.mirofen.viewmodel.PermissionViewModel_HiltModules;
import com.mirofen.viewmodel.PersonalDetailsViewModel_HiltModules;
import com.mirofen.viewmodel.ProfileViewModel_HiltModules;
import com.mirofen.viewmodel.RepaymentDashboardViewModel_HiltModules;
import com.mirofen.viewmodel.RepaymentSummaryViewModel_HiltModules;
import com.mirofen.viewmodel.SelfieViewModel_HiltModules;
import com.mirofen.viewmodel.SplashViewModel_HiltModules;
import com.mirofen.viewmodel.TechnicalIssueViewModel_HiltModules;
import com.mirofen.viewmodel.VideoKYCStatusViewmodel_HiltModules;
import com.mirofen.viewmodel.VideoKycViewModel_HiltModules;
import com.mirofen.viewmodel.VkycStatusViewModel_HiltModules;
import com.mirofen.viewmodel.WelcomeViewModel_HiltModules;

/**
 * Component that builds the view-model factory, keeping the singleton and retained components it
 * draws on.
 */
public final class ViewModelMapComponent extends AppComponentBase {
    public final ViewModelMapComponent self = this;

    public final SingletonComponent singletonImpl;

    public final ActivityRetainedComponent activityRetainedImpl;

    /**
     * Both parents are held for the component's whole life and passed on to each factory it
     * builds.
     */
    public ViewModelMapComponent(SingletonComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    // Builds the factory from the view-model class keys and the singleton and retained components
    public final ViewModelFactory viewModelMap() {
        // The size check and the builder capacity must both equal the number of puts below, 36. A
        // view model added or removed without changing both numbers breaks the match.
        LazyHolder.checkSize(36, "expectedSize");
        MapBuilder builder = new MapBuilder(36);
        // Keys are fully qualified class names, so renaming or moving a view model class without
        // changing its key string leaves that view model out of the factory.
        builder.put("com.mirofen.viewmodel.AadharInitiateViewModel", AadharInitiateViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.AadharOTPViewModel", AadharOTPViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.AccountDisburalViewModel",
                AccountDisburalViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.BankAccountsViewModel", BankAccountsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.BankListViewModel", BankListViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.CkycViewModel", CkycViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.ConfirmAadharViewModel", ConfirmAadharViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.ConfirmPANViewModel", ConfirmPANViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.DashboardViewModel", DashboardViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.DigiLockerViewModel", DigiLockerViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.DigilockerStatusViewmodel",
                DigilockerStatusViewmodel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.FinalDisbursalViewModel", FinalDisbursalViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.LoanAggrementViewModel", LoanAggrementViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.LoanHistoryViewModel", LoanHistoryViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.LoanRejectionViewModel", LoanRejectionViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.LoanStatementDetailsViewModel",
                LoanStatementDetailsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.LoanStepViewModel", LoanStepViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.LoanSummaryViewModel", LoanSummaryViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.MarkForClosureViewModel", MarkForClosureViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.MobileNumberViewModel", MobileNumberViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.OTPViewModel", OTPViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.PanVerificationViewModel",
                PanVerificationViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.PannydropViewModel", PannydropViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.PaymentSuccessViewModel", PaymentSuccessViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.PermissionViewModel", PermissionViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.PersonalDetailsViewModel",
                PersonalDetailsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.ProfileViewModel", ProfileViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.RepaymentDashboardViewModel",
                RepaymentDashboardViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.RepaymentSummaryViewModel",
                RepaymentSummaryViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.SelfieViewModel", SelfieViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.SplashViewModel", SplashViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.TechnicalIssueViewModel", TechnicalIssueViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.VideoKYCStatusViewmodel", VideoKYCStatusViewmodel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.VideoKycViewModel", VideoKycViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.VkycStatusViewModel", VkycStatusViewModel_HiltModules.KeyModule.provide());
        builder.put("com.mirofen.viewmodel.WelcomeViewModel", WelcomeViewModel_HiltModules.KeyModule.provide());
        // The map is finished only after all 36 entries are in, so every key is present before the
        // factory can read it.
        ViewModelKeyMap keyMap = builder.build();
        MapFactory mapFactory = new MapFactory(keyMap);
        ActivityRetainedComponent activityRetained = this.activityRetainedImpl;
        SingletonComponent singleton = this.singletonImpl;
        // The wrapper takes the singleton and retained components together, so view models built
        // through it can depend on both scopes.
        TypedWrapper wrapper = new TypedWrapper(11, singleton, activityRetained);
        // A fresh factory is built on every call and nothing is cached in this component.
        return new ViewModelFactory(24, mapFactory, wrapper);
    }
}
