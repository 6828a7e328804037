package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.mirofen.R;

/** View binding of layout activity_repayment_summary.xml: its root and the views that the code uses. */
public final class ActivityRepaymentSummaryBinding {
  /**
   * The cast in bind() fixes the root type to ConstraintLayout. Changing the XML root type makes
   * every bind() call throw ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView tvLoanAccountNumber;

  public final TextView tvLoanStatus;

  public final TextView tvLoanTenure;

  public final TextView tvPrincipalAmount;

  public final TextView tvInterestAmount;

  public final TextView tvEmiAmount;

  public final TextView tvEmiDueAmount;

  public final TextView tvDueDate;

  /**
   * The row container and its value text are separate required views. Removing either one from the
   * XML makes bind() throw.
   */
  public final LinearLayout layoutOverdueCharges;

  public final TextView tvOverdueCharges;

  public final LinearLayout layoutLateFees;

  public final TextView tvLateFees;

  public final RecyclerView recyclerView;

  public final MaterialButton btnPay;

  private ActivityRepaymentSummaryBinding(ConstraintLayout rootView, TextView tvLoanAccountNumber, TextView tvLoanStatus, TextView tvLoanTenure, TextView tvPrincipalAmount, TextView tvInterestAmount, TextView tvEmiAmount, TextView tvEmiDueAmount, TextView tvDueDate, LinearLayout layoutOverdueCharges, TextView tvOverdueCharges, LinearLayout layoutLateFees, TextView tvLateFees, RecyclerView recyclerView, MaterialButton btnPay) {
    this.rootView = rootView;
    this.tvLoanAccountNumber = tvLoanAccountNumber;
    this.tvLoanStatus = tvLoanStatus;
    this.tvLoanTenure = tvLoanTenure;
    this.tvPrincipalAmount = tvPrincipalAmount;
    this.tvInterestAmount = tvInterestAmount;
    this.tvEmiAmount = tvEmiAmount;
    this.tvEmiDueAmount = tvEmiDueAmount;
    this.tvDueDate = tvDueDate;
    this.layoutOverdueCharges = layoutOverdueCharges;
    this.tvOverdueCharges = tvOverdueCharges;
    this.layoutLateFees = layoutLateFees;
    this.tvLateFees = tvLateFees;
    this.recyclerView = recyclerView;
    this.btnPay = btnPay;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRepaymentSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRepaymentSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so bind() receives the layout root and not the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_repayment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 14 lookups are mandatory. A view removed or renamed in the XML turns into a
   * NullPointerException here, not a null field later.
   */
  public static ActivityRepaymentSummaryBinding bind(View rootView) {
    int id;
    // Breaking out skips the constructor and leaves id pointing at the lookup that failed.
    missingId: {
      id = R.id.tvLoanAccountNumber;
      TextView tvLoanAccountNumber = rootView.findViewById(id);
      if (tvLoanAccountNumber == null) {
        break missingId;
      }
      id = R.id.tvLoanStatus;
      TextView tvLoanStatus = rootView.findViewById(id);
      if (tvLoanStatus == null) {
        break missingId;
      }
      id = R.id.tvLoanTenure;
      TextView tvLoanTenure = rootView.findViewById(id);
      if (tvLoanTenure == null) {
        break missingId;
      }
      id = R.id.tvPrincipalAmount;
      TextView tvPrincipalAmount = rootView.findViewById(id);
      if (tvPrincipalAmount == null) {
        break missingId;
      }
      id = R.id.tvInterestAmount;
      TextView tvInterestAmount = rootView.findViewById(id);
      if (tvInterestAmount == null) {
        break missingId;
      }
      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = rootView.findViewById(id);
      if (tvEmiAmount == null) {
        break missingId;
      }
      id = R.id.tvEmiDueAmount;
      TextView tvEmiDueAmount = rootView.findViewById(id);
      if (tvEmiDueAmount == null) {
        break missingId;
      }
      id = R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }
      id = R.id.layoutOverdueCharges;
      LinearLayout layoutOverdueCharges = rootView.findViewById(id);
      if (layoutOverdueCharges == null) {
        break missingId;
      }
      id = R.id.tvOverdueCharges;
      TextView tvOverdueCharges = rootView.findViewById(id);
      if (tvOverdueCharges == null) {
        break missingId;
      }
      id = R.id.layoutLateFees;
      LinearLayout layoutLateFees = rootView.findViewById(id);
      if (layoutLateFees == null) {
        break missingId;
      }
      id = R.id.tvLateFees;
      TextView tvLateFees = rootView.findViewById(id);
      if (tvLateFees == null) {
        break missingId;
      }
      // findViewById returns the first match under rootView, so this id must stay unique within
      // the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.btnPay;
      // The XML view must be a MaterialButton or a subclass of it. Otherwise the assignment throws
      // ClassCastException.
      MaterialButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }
      return new ActivityRepaymentSummaryBinding((ConstraintLayout) rootView, tvLoanAccountNumber, tvLoanStatus, tvLoanTenure, tvPrincipalAmount, tvInterestAmount, tvEmiAmount, tvEmiDueAmount, tvDueDate, layoutOverdueCharges, tvOverdueCharges, layoutLateFees, tvLateFees, recyclerView, btnPay);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
