package app.di;

import android.app.Activity;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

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
 * The activity component: builds the view-model factory, keeping the singleton and retained
 * components it draws on, builds the fragment components and injects the activities (none has
 * injected members).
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
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The builder capacity is the number of puts below, 36.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(36);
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
        Map<String, Boolean> keyMap = builder.build();
        Map<Class<?>, Boolean> mapFactory = LazyClassKeyMap.of(keyMap);
        ActivityRetainedComponent activityRetained = this.activityRetainedImpl;
        SingletonComponent singleton = this.singletonImpl;
        // The wrapper takes the singleton and retained components together, so view models built
        // through it can depend on both scopes.
        ViewModelCBuilder wrapper = new ViewModelCBuilder(singleton, activityRetained);
        // A fresh factory is built on every call and nothing is cached in this component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapFactory, wrapper);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singletonImpl, activityRetainedImpl, this);
    }

    @Override
    public final void injectActivityAccountDisbursal(Activity activity) {
    }

    @Override
    public final void injectActivityBankAccountDetails(Activity activity) {
    }

    @Override
    public final void injectActivityBankList(Activity activity) {
    }

    @Override
    public final void injectActivityCKYC(Activity activity) {
    }

    @Override
    public final void injectActivityFinalDisbursal(Activity activity) {
    }

    @Override
    public final void injectActivityLoanRejection(Activity activity) {
    }

    @Override
    public final void injectActivityLoanSelecter(Activity activity) {
    }

    @Override
    public final void injectActivityLoanSummary(Activity activity) {
    }

    @Override
    public final void injectActivityMarkForClosure(Activity activity) {
    }

    @Override
    public final void injectActivityPaymentFailure(Activity activity) {
    }

    @Override
    public final void injectActivityPaymentSuccess(Activity activity) {
    }

    @Override
    public final void injectActivityProfile(Activity activity) {
    }

    @Override
    public final void injectActivityRepayment(Activity activity) {
    }

    @Override
    public final void injectActivityRepaymentSummary(Activity activity) {
    }

    @Override
    public final void injectActivityTechnicalIssue(Activity activity) {
    }

    @Override
    public final void injectActivityVerifyBank(Activity activity) {
    }

    @Override
    public final void injectActivityVideoKyc(Activity activity) {
    }

    @Override
    public final void injectActivityVkycStatus(Activity activity) {
    }

    @Override
    public final void injectActivityWelcome(Activity activity) {
    }

    @Override
    public final void injectBankAccountsActivity(Activity activity) {
    }

    @Override
    public final void injectDigilockerStatusActivity(Activity activity) {
    }

    @Override
    public final void injectLoanAggrementActivity(Activity activity) {
    }

    @Override
    public final void injectLoanStatementDetailsActivity(Activity activity) {
    }

    @Override
    public final void injectLoanStepsActivity(Activity activity) {
    }

    @Override
    public final void injectMobileNumberActivity(Activity activity) {
    }

    @Override
    public final void injectOTPActivity(Activity activity) {
    }

    @Override
    public final void injectPermissionActivity(Activity activity) {
    }

    @Override
    public final void injectSplashActivity(Activity activity) {
    }

    @Override
    public final void injectStatementActivity(Activity activity) {
    }

    @Override
    public final void injectVideokycStatusActivity(Activity activity) {
    }

    @Override
    public final void injectWebViewVkyc(Activity activity) {
    }
}
