package R2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout loan_agreement.xml: its root and the views that the code uses. */
public final class LoanAgreementBinding {
  private final ConstraintLayout rootView;

  public final Button btnAction;

  public final Button btnSubmit;

  public final CheckBox cbConsent;

  public final EditText etOtp;

  public final TextView txtLendingPartner;

  public final TextView txtResendOtp;

  public final TextView txtDetail;

  public final TextView txtDisbursementAmount;

  public final TextView txtLoanAmount;

  public final TextView txtRepaymentAmount;

  public final TextView txtRepaymentDate;

  public final TextView txtTnC;

  /**
   * Public, so a binding can be built without bind. Nothing here then checks the views for null.
   */
  public LoanAgreementBinding(ConstraintLayout rootView, Button btnAction, Button btnSubmit, CheckBox cbConsent, EditText etOtp, TextView txtLendingPartner, TextView txtResendOtp, TextView txtDetail, TextView txtDisbursementAmount, TextView txtLoanAmount, TextView txtRepaymentAmount, TextView txtRepaymentDate, TextView txtTnC) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnSubmit = btnSubmit;
    this.cbConsent = cbConsent;
    this.etOtp = etOtp;
    this.txtLendingPartner = txtLendingPartner;
    this.txtResendOtp = txtResendOtp;
    this.txtDetail = txtDetail;
    this.txtDisbursementAmount = txtDisbursementAmount;
    this.txtLoanAmount = txtLoanAmount;
    this.txtRepaymentAmount = txtRepaymentAmount;
    this.txtRepaymentDate = txtRepaymentDate;
    this.txtTnC = txtTnC;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoanAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoanAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params, and bind sees the bare root.
    View root = inflater.inflate(R.layout.loan_agreement, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoanAgreementBinding bind(View rootView) {
    int id;
    // The views are checked in this order, and id always holds the one being looked up. A break
    // therefore reports the first absent view even if later ones are also absent.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.cbConsent;
      // The declared type is enforced on assignment. A view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      CheckBox cbConsent = rootView.findViewById(id);
      if (cbConsent == null) {
        break missingId;
      }
      id = R.id.etOtp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }
      id = R.id.txtLendingPartner;
      TextView txtLendingPartner = rootView.findViewById(id);
      if (txtLendingPartner == null) {
        break missingId;
      }
      id = R.id.txtResendOtp;
      TextView txtResendOtp = rootView.findViewById(id);
      if (txtResendOtp == null) {
        break missingId;
      }
      id = R.id.txtDetail;
      TextView txtDetail = rootView.findViewById(id);
      if (txtDetail == null) {
        break missingId;
      }
      id = R.id.txtDisbursementAmount;
      TextView txtDisbursementAmount = rootView.findViewById(id);
      if (txtDisbursementAmount == null) {
        break missingId;
      }
      id = R.id.txtLoanAmount;
      TextView txtLoanAmount = rootView.findViewById(id);
      if (txtLoanAmount == null) {
        break missingId;
      }
      id = R.id.txtRepaymentAmount;
      TextView txtRepaymentAmount = rootView.findViewById(id);
      if (txtRepaymentAmount == null) {
        break missingId;
      }
      id = R.id.txtRepaymentDate;
      TextView txtRepaymentDate = rootView.findViewById(id);
      if (txtRepaymentDate == null) {
        break missingId;
      }
      id = R.id.txtTnC;
      TextView txtTnC = rootView.findViewById(id);
      if (txtTnC == null) {
        break missingId;
      }
      // Every argument is non-null here. The cast requires a ConstraintLayout root.
      return new LoanAgreementBinding((ConstraintLayout) rootView, btnAction, btnSubmit, cbConsent, etOtp, txtLendingPartner, txtResendOtp, txtDetail, txtDisbursementAmount, txtLoanAmount, txtRepaymentAmount, txtRepaymentDate, txtTnC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
