package app.di;

import android.content.Context;

import app.network.ApiRepository;
import app.network.AppVersionApi;
import app.network.LoanApi;
import app.network.NetworkErrorInterceptor;
import app.network.NetworkModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import com.mirofen.viewmodel.AadharInitiateViewModel_Factory;
import com.mirofen.viewmodel.AadharOTPViewModel_Factory;
import com.mirofen.viewmodel.AccountDisburalViewModel_Factory;
import com.mirofen.viewmodel.BankAccountsViewModel_Factory;
import com.mirofen.viewmodel.BankListViewModel_Factory;
import com.mirofen.viewmodel.CkycViewModel_Factory;
import com.mirofen.viewmodel.ConfirmAadharViewModel_Factory;
import com.mirofen.viewmodel.ConfirmPANViewModel_Factory;
import com.mirofen.viewmodel.DashboardViewModel_Factory;
import com.mirofen.viewmodel.DigiLockerViewModel_Factory;
import com.mirofen.viewmodel.DigilockerStatusViewmodel_Factory;
import com.mirofen.viewmodel.FinalDisbursalViewModel_Factory;
import com.mirofen.viewmodel.LoanAggrementViewModel_Factory;
import com.mirofen.viewmodel.LoanHistoryViewModel_Factory;
import com.mirofen.viewmodel.LoanRejectionViewModel_Factory;
import com.mirofen.viewmodel.LoanStatementDetailsViewModel_Factory;
import com.mirofen.viewmodel.LoanStepViewModel_Factory;
import com.mirofen.viewmodel.LoanSummaryViewModel_Factory;
import com.mirofen.viewmodel.MarkForClosureViewModel_Factory;
import com.mirofen.viewmodel.MobileNumberViewModel_Factory;
import com.mirofen.viewmodel.OTPViewModel_Factory;
import com.mirofen.viewmodel.PanVerificationViewModel_Factory;
import com.mirofen.viewmodel.PannydropViewModel_Factory;
import com.mirofen.viewmodel.PaymentSuccessViewModel_Factory;
import com.mirofen.viewmodel.PermissionViewModel_Factory;
import com.mirofen.viewmodel.PersonalDetailsViewModel_Factory;
import com.mirofen.viewmodel.ProfileViewModel_Factory;
import com.mirofen.viewmodel.RepaymentDashboardViewModel_Factory;
import com.mirofen.viewmodel.RepaymentSummaryViewModel_Factory;
import com.mirofen.viewmodel.SelfieViewModel_Factory;
import com.mirofen.viewmodel.SplashViewModel_Factory;
import com.mirofen.viewmodel.TechnicalIssueViewModel_Factory;
import com.mirofen.viewmodel.VideoKYCStatusViewmodel_Factory;
import com.mirofen.viewmodel.VideoKycViewModel_Factory;
import com.mirofen.viewmodel.VkycStatusViewModel_Factory;
import com.mirofen.viewmodel.WelcomeViewModel_Factory;

/**
 * The switching provider of the components: {@code kind} 0 builds the singleton bindings of the
 * network layer by {@code id} (each held once through its DoubleCheck in the singleton component),
 * kind 1 builds a new view model by {@code id}, in the order of the view models' names.
 */
public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Typed Object because it holds either component, the one kind selects.
     */
    public final Object component;

    public final int id;

    public final int kind;

    /**
     * Nothing ties id to kind here; a wrong pair fails only when get() runs.
     */
    public SwitchingProvider(Object component, int id, int kind) {
        this.component = component;
        this.id = id;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // kind decides how component is cast: 0 must be the singleton component, any other value a
        // ViewModelCImpl, or the cast throws ClassCastException.
        if (kind == 0) {
            SingletonComponent singleton = (SingletonComponent) component;
            switch (id) {
                // Dependency chain: 0 needs 1 and 5, both need 2, 2 needs 3, 3 needs 4; each comes
                // through the component's provider, so the held instance is reused rather than a
                // second one built.
                case 0: return (T) NetworkModule.INSTANCE.provideApiRepository(
                        (LoanApi) singleton.loanApiProvider.get(), (AppVersionApi) singleton.appVersionApiProvider.get());
                case 1: return (T) NetworkModule.INSTANCE.provideLoanApi((Retrofit) singleton.retrofitProvider.get());
                case 2: return (T) NetworkModule.INSTANCE.provideRetrofit(appContext(singleton),
                        (OkHttpClient) singleton.okHttpClientProvider.get());
                case 3: return (T) NetworkModule.INSTANCE.provideOkHttpClient(
                        (Interceptor) singleton.interceptorProvider.get());
                // The application must extend HiltApplicationBase, or this cast throws.
                case 4: return (T) new NetworkErrorInterceptor((HiltApplicationBase)
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appContextHolder));
                case 5: return (T) NetworkModule.INSTANCE.provideAppVersionApi((Retrofit) singleton.retrofitProvider.get());
                // An id outside 0 to 5 is a wiring error, raised as AssertionError carrying the
                // id.
                default: throw new AssertionError(id);
            }
        }
        // Every kind other than 0 lands here, not only 1.
        ViewModelCImpl viewModelComponent = (ViewModelCImpl) component;
        // Fetched before the switch: the first view model built also builds the whole network
        // chain, and an id outside 0 to 35 still does so before throwing.
        ApiRepository repository = (ApiRepository) viewModelComponent.singletonImpl.apiRepositoryProvider.get();
        // Ids run in the alphabetical order of the view model names; inserting one shifts every
        // later id, and each id a provider is built with must move with it.
        switch (id) {
            // Every get() makes a new view model; nothing is cached at this level.
            case 0: return (T) AadharInitiateViewModel_Factory.newInstance(repository);
            case 1: return (T) AadharOTPViewModel_Factory.newInstance(repository);
            case 2: return (T) AccountDisburalViewModel_Factory.newInstance(repository);
            case 3: return (T) BankAccountsViewModel_Factory.newInstance(repository);
            case 4: return (T) BankListViewModel_Factory.newInstance(repository);
            case 5: return (T) CkycViewModel_Factory.newInstance(repository);
            case 6: return (T) ConfirmAadharViewModel_Factory.newInstance(repository);
            case 7: return (T) ConfirmPANViewModel_Factory.newInstance(repository);
            case 8: return (T) DashboardViewModel_Factory.newInstance(repository);
            case 9: return (T) DigiLockerViewModel_Factory.newInstance(repository);
            case 10: return (T) DigilockerStatusViewmodel_Factory.newInstance(repository);
            case 11: return (T) FinalDisbursalViewModel_Factory.newInstance(repository);
            case 12: return (T) LoanAggrementViewModel_Factory.newInstance(repository);
            case 13: return (T) LoanHistoryViewModel_Factory.newInstance(repository);
            case 14: return (T) LoanRejectionViewModel_Factory.newInstance(repository);
            case 15: return (T) LoanStatementDetailsViewModel_Factory.newInstance(repository);
            case 16: return (T) LoanStepViewModel_Factory.newInstance(repository);
            case 17: return (T) LoanSummaryViewModel_Factory.newInstance(repository);
            case 18: return (T) MarkForClosureViewModel_Factory.newInstance(repository);
            case 19: return (T) MobileNumberViewModel_Factory.newInstance(repository);
            case 20: return (T) OTPViewModel_Factory.newInstance(repository);
            case 21: return (T) PanVerificationViewModel_Factory.newInstance(repository);
            case 22: return (T) PannydropViewModel_Factory.newInstance(repository);
            case 23: return (T) PaymentSuccessViewModel_Factory.newInstance(repository);
            case 24: return (T) PermissionViewModel_Factory.newInstance(repository);
            case 25: return (T) PersonalDetailsViewModel_Factory.newInstance(repository);
            case 26: return (T) ProfileViewModel_Factory.newInstance(repository);
            case 27: return (T) RepaymentDashboardViewModel_Factory.newInstance(repository);
            case 28: return (T) RepaymentSummaryViewModel_Factory.newInstance(repository);
            case 29: return (T) SelfieViewModel_Factory.newInstance(repository);
            case 30: return (T) SplashViewModel_Factory.newInstance(repository);
            case 31: return (T) TechnicalIssueViewModel_Factory.newInstance(repository);
            case 32: return (T) VideoKYCStatusViewmodel_Factory.newInstance(repository);
            case 33: return (T) VideoKycViewModel_Factory.newInstance(repository);
            case 34: return (T) VkycStatusViewModel_Factory.newInstance(repository);
            case 35: return (T) WelcomeViewModel_Factory.newInstance(repository);
            // Ids outside 0 to 35 throw AssertionError with the id.
            default: throw new AssertionError(id);
        }
    }

    /** The application context of the singleton component's context module. */
    private static Context appContext(SingletonComponent singleton) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appContextHolder);
    }
}
