package loan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mirofen.ui.Hilt_ActivityAccountDisbursal;
import com.mirofen.ui.Hilt_ActivityBankAccountDetails;
import com.mirofen.ui.Hilt_ActivityBankList;
import com.mirofen.ui.Hilt_ActivityCKYC;
import com.mirofen.ui.Hilt_ActivityFinalDisbursal;
import com.mirofen.ui.Hilt_ActivityLoanRejection;
import com.mirofen.ui.Hilt_ActivityLoanSelecter;
import com.mirofen.ui.Hilt_ActivityLoanSummary;
import com.mirofen.ui.Hilt_ActivityMarkForClosure;
import com.mirofen.ui.Hilt_ActivityPaymentFailure;
import com.mirofen.ui.Hilt_ActivityPaymentSuccess;
import com.mirofen.ui.Hilt_ActivityProfile;
import com.mirofen.ui.Hilt_ActivityRepayment;
import com.mirofen.ui.Hilt_ActivityRepaymentSummary;
import com.mirofen.ui.Hilt_ActivityTechnicalIssue;
import com.mirofen.ui.Hilt_ActivityVerifyBank;
import com.mirofen.ui.Hilt_ActivityVideoKyc;
import com.mirofen.ui.Hilt_ActivityVkycStatus;
import com.mirofen.ui.Hilt_ActivityWelcome;
import com.mirofen.ui.Hilt_BankAccountsActivity;
import com.mirofen.ui.Hilt_DigilockerStatusActivity;
import com.mirofen.ui.Hilt_LoanAggrementActivity;
import com.mirofen.ui.Hilt_LoanStatementDetailsActivity;
import com.mirofen.ui.Hilt_LoanStepsActivity;
import com.mirofen.ui.Hilt_MobileNumberActivity;
import com.mirofen.ui.Hilt_OTPActivity;
import com.mirofen.ui.Hilt_PermissionActivity;
import com.mirofen.ui.Hilt_SplashActivity;
import com.mirofen.ui.Hilt_StatementActivity;
import com.mirofen.ui.Hilt_VideokycStatusActivity;
import com.mirofen.ui.Hilt_WebViewVkyc;

/**
 * The context listener that each activity's Hilt base adds in its constructor: once the context is
 * available it injects the activity through its injector on the activity component, at most once.
 * {@code kind} picks the activity, in the order of the screens' names.
 */
public final class InjectionListener implements OnContextAvailableListener {
    /**
     * Held as Object and cast in the matching case; a kind that does not match the activity's
     * class throws ClassCastException.
     */
    public final Object activity;

    /**
     * 0 to 30, one per screen in alphabetical order of the names; any other value matches no case
     * and injects nothing. Adding a screen shifts the numbers after it, so every caller's kind
     * must change with it.
     */
    public final int kind;

    /**
     * Nothing checks kind against activity here; a mismatch shows only when the context becomes
     * available.
     */
    public InjectionListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * androidx calls this during ComponentActivity.onCreate, or at once when the listener is added
     * after the context already exists.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Every case has the same shape: cast the activity, skip it if already injected, else mark
        // it and call its injector through the activity component.
        switch (kind) {
            case 0: {
                Hilt_ActivityAccountDisbursal screen = (Hilt_ActivityAccountDisbursal) activity;
                // The flag is set before the injector runs, so a second call, even one made during
                // injection or after it threw, does not inject again.
                if (!screen.injected) {
                    // The component returned by generatedComponent must implement LoanContractA,
                    // or the cast throws ClassCastException.
                    screen.injected = true;
                    ((LoanContractA) screen.generatedComponent()).injectActivityAccountDisbursal(screen);
                }
                // Each case returns, so no case falls through to the next.
                return;
            }
            case 1: {
                Hilt_ActivityBankAccountDetails screen = (Hilt_ActivityBankAccountDetails) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractB) screen.generatedComponent()).injectActivityBankAccountDetails(screen);
                }
                return;
            }
            case 2: {
                Hilt_ActivityBankList screen = (Hilt_ActivityBankList) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractC) screen.generatedComponent()).injectActivityBankList(screen);
                }
                return;
            }
            case 3: {
                Hilt_ActivityCKYC screen = (Hilt_ActivityCKYC) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractD) screen.generatedComponent()).injectActivityCKYC(screen);
                }
                return;
            }
            case 4: {
                Hilt_ActivityFinalDisbursal screen = (Hilt_ActivityFinalDisbursal) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractE) screen.generatedComponent()).injectActivityFinalDisbursal(screen);
                }
                return;
            }
            case 5: {
                Hilt_ActivityLoanRejection screen = (Hilt_ActivityLoanRejection) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractF) screen.generatedComponent()).injectActivityLoanRejection(screen);
                }
                return;
            }
            case 6: {
                Hilt_ActivityLoanSelecter screen = (Hilt_ActivityLoanSelecter) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractG) screen.generatedComponent()).injectActivityLoanSelecter(screen);
                }
                return;
            }
            case 7: {
                Hilt_ActivityLoanSummary screen = (Hilt_ActivityLoanSummary) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractH) screen.generatedComponent()).injectActivityLoanSummary(screen);
                }
                return;
            }
            case 8: {
                Hilt_ActivityMarkForClosure screen = (Hilt_ActivityMarkForClosure) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractI) screen.generatedComponent()).injectActivityMarkForClosure(screen);
                }
                return;
            }
            case 9: {
                Hilt_ActivityPaymentFailure screen = (Hilt_ActivityPaymentFailure) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractJ) screen.generatedComponent()).injectActivityPaymentFailure(screen);
                }
                return;
            }
            case 10: {
                Hilt_ActivityPaymentSuccess screen = (Hilt_ActivityPaymentSuccess) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractK) screen.generatedComponent()).injectActivityPaymentSuccess(screen);
                }
                return;
            }
            case 11: {
                Hilt_ActivityProfile screen = (Hilt_ActivityProfile) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractL) screen.generatedComponent()).injectActivityProfile(screen);
                }
                return;
            }
            case 12: {
                Hilt_ActivityRepayment screen = (Hilt_ActivityRepayment) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractM) screen.generatedComponent()).injectActivityRepayment(screen);
                }
                return;
            }
            case 13: {
                Hilt_ActivityRepaymentSummary screen = (Hilt_ActivityRepaymentSummary) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractN) screen.generatedComponent()).injectActivityRepaymentSummary(screen);
                }
                return;
            }
            case 14: {
                Hilt_ActivityTechnicalIssue screen = (Hilt_ActivityTechnicalIssue) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractO) screen.generatedComponent()).injectActivityTechnicalIssue(screen);
                }
                return;
            }
            case 15: {
                Hilt_ActivityVerifyBank screen = (Hilt_ActivityVerifyBank) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractP) screen.generatedComponent()).injectActivityVerifyBank(screen);
                }
                return;
            }
            case 16: {
                Hilt_ActivityVideoKyc screen = (Hilt_ActivityVideoKyc) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractQ) screen.generatedComponent()).injectActivityVideoKyc(screen);
                }
                return;
            }
            // ActivityVkycStatus (17) and VideokycStatusActivity (29) are separate screens with
            // separate injectors.
            case 17: {
                Hilt_ActivityVkycStatus screen = (Hilt_ActivityVkycStatus) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractR) screen.generatedComponent()).injectActivityVkycStatus(screen);
                }
                return;
            }
            case 18: {
                Hilt_ActivityWelcome screen = (Hilt_ActivityWelcome) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractS) screen.generatedComponent()).injectActivityWelcome(screen);
                }
                return;
            }
            // From here on, the names do not start with Activity; they follow ActivityWelcome in
            // the same alphabetical order.
            case 19: {
                Hilt_BankAccountsActivity screen = (Hilt_BankAccountsActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractT) screen.generatedComponent()).injectBankAccountsActivity(screen);
                }
                return;
            }
            case 20: {
                Hilt_DigilockerStatusActivity screen = (Hilt_DigilockerStatusActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractU) screen.generatedComponent()).injectDigilockerStatusActivity(screen);
                }
                return;
            }
            case 21: {
                Hilt_LoanAggrementActivity screen = (Hilt_LoanAggrementActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractV) screen.generatedComponent()).injectLoanAggrementActivity(screen);
                }
                return;
            }
            case 22: {
                Hilt_LoanStatementDetailsActivity screen = (Hilt_LoanStatementDetailsActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractW) screen.generatedComponent()).injectLoanStatementDetailsActivity(screen);
                }
                return;
            }
            case 23: {
                Hilt_LoanStepsActivity screen = (Hilt_LoanStepsActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractX) screen.generatedComponent()).injectLoanStepsActivity(screen);
                }
                return;
            }
            case 24: {
                Hilt_MobileNumberActivity screen = (Hilt_MobileNumberActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractY) screen.generatedComponent()).injectMobileNumberActivity(screen);
                }
                return;
            }
            case 25: {
                Hilt_OTPActivity screen = (Hilt_OTPActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractZ) screen.generatedComponent()).injectOTPActivity(screen);
                }
                return;
            }
            case 26: {
                Hilt_PermissionActivity screen = (Hilt_PermissionActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractAa) screen.generatedComponent()).injectPermissionActivity(screen);
                }
                return;
            }
            case 27: {
                Hilt_SplashActivity screen = (Hilt_SplashActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractAb) screen.generatedComponent()).injectSplashActivity(screen);
                }
                return;
            }
            case 28: {
                Hilt_StatementActivity screen = (Hilt_StatementActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractAc) screen.generatedComponent()).injectStatementActivity(screen);
                }
                return;
            }
            case 29: {
                Hilt_VideokycStatusActivity screen = (Hilt_VideokycStatusActivity) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractAd) screen.generatedComponent()).injectVideokycStatusActivity(screen);
                }
                return;
            }
            // 30 is the last kind; a higher value is ignored.
            case 30: {
                Hilt_WebViewVkyc screen = (Hilt_WebViewVkyc) activity;
                if (!screen.injected) {
                    screen.injected = true;
                    ((LoanContractAe) screen.generatedComponent()).injectWebViewVkyc(screen);
                }
                return;
            }
        }
    }
}
