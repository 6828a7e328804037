package J2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_loan_statement_details.xml: its root and the views that the code uses. */
public final class LoanStatementDetailsBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout linearLayout;

  public final TextView loanAccountNumberText;

  public final TextView loanStatus;

  public final TextView tvLendingPartner;

  public final TextView tvPrincipalAmt;

  public final TextView tvDisburdedAmt;

  public final TextView tvTenure;

  public final TextView tvDisbursementDate;

  public final TextView tvCloseDate;

  public final LinearLayout viewListenerLenders;

  public final LinearLayout accountDetailsLink;

  public final LinearLayout termsAndListeners;

  public final LinearLayout downloadStatemnet;

  /**
   * Private, so instances come only from bind, which has checked that every view is present.
   */
  private LoanStatementDetailsBinding(ConstraintLayout rootView, LinearLayout linearLayout, TextView loanAccountNumberText, TextView loanStatus, TextView tvLendingPartner, TextView tvPrincipalAmt, TextView tvDisburdedAmt, TextView tvTenure, TextView tvDisbursementDate, TextView tvCloseDate, LinearLayout viewListenerLenders, LinearLayout accountDetailsLink, LinearLayout termsAndListeners, LinearLayout downloadStatemnet) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.loanAccountNumberText = loanAccountNumberText;
    this.loanStatus = loanStatus;
    this.tvLendingPartner = tvLendingPartner;
    this.tvPrincipalAmt = tvPrincipalAmt;
    this.tvDisburdedAmt = tvDisburdedAmt;
    this.tvTenure = tvTenure;
    this.tvDisbursementDate = tvDisbursementDate;
    this.tvCloseDate = tvCloseDate;
    this.viewListenerLenders = viewListenerLenders;
    this.accountDetailsLink = accountDetailsLink;
    this.termsAndListeners = termsAndListeners;
    this.downloadStatemnet = downloadStatemnet;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoanStatementDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoanStatementDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_loan_statement_details, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoanStatementDetailsBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break names the view that was absent. If several
    // are absent, only the first in this order is reported.
    missingId: {
      id = R.id.linearLayout;
      // The declared type is cast when assigned. A view of another class under this id throws
      // ClassCastException, not the missing-view error.
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.loanAccountNumberText;
      TextView loanAccountNumberText = rootView.findViewById(id);
      if (loanAccountNumberText == null) {
        break missingId;
      }
      id = R.id.loanStatus;
      TextView loanStatus = rootView.findViewById(id);
      if (loanStatus == null) {
        break missingId;
      }
      id = R.id.tv_lending_partner;
      TextView tvLendingPartner = rootView.findViewById(id);
      if (tvLendingPartner == null) {
        break missingId;
      }
      id = R.id.tv_principal_amt;
      TextView tvPrincipalAmt = rootView.findViewById(id);
      if (tvPrincipalAmt == null) {
        break missingId;
      }
      id = R.id.tv_disburded_amt;
      TextView tvDisburdedAmt = rootView.findViewById(id);
      if (tvDisburdedAmt == null) {
        break missingId;
      }
      id = R.id.tv_tenure;
      TextView tvTenure = rootView.findViewById(id);
      if (tvTenure == null) {
        break missingId;
      }
      id = R.id.tv_disbursement_date;
      TextView tvDisbursementDate = rootView.findViewById(id);
      if (tvDisbursementDate == null) {
        break missingId;
      }
      id = R.id.tv_close_date;
      TextView tvCloseDate = rootView.findViewById(id);
      if (tvCloseDate == null) {
        break missingId;
      }
      id = R.id.view_listener_lenders;
      LinearLayout viewListenerLenders = rootView.findViewById(id);
      if (viewListenerLenders == null) {
        break missingId;
      }
      id = R.id.account_details_link;
      LinearLayout accountDetailsLink = rootView.findViewById(id);
      if (accountDetailsLink == null) {
        break missingId;
      }
      id = R.id.terms_and_listeners;
      LinearLayout termsAndListeners = rootView.findViewById(id);
      if (termsAndListeners == null) {
        break missingId;
      }
      id = R.id.download_statemnet;
      LinearLayout downloadStatemnet = rootView.findViewById(id);
      if (downloadStatemnet == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout. Every argument is non-null
      // when this line is reached.
      return new LoanStatementDetailsBinding((ConstraintLayout) rootView, linearLayout, loanAccountNumberText, loanStatus, tvLendingPartner, tvPrincipalAmt, tvDisburdedAmt, tvTenure, tvDisbursementDate, tvCloseDate, viewListenerLenders, accountDetailsLink, termsAndListeners, downloadStatemnet);
    }
    // The exception carries the full resource name of the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
