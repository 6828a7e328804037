package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mirofen.R;

/** View binding of layout activity_loan_summary.xml: its root and the views that the code uses. */
public final class LoanSummaryBinding {
  /**
   * The cast in bind() fixes the root type to ConstraintLayout. Another root type in the XML makes
   * bind() throw ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView loanAmount;

  public final TextView dueDateValue;

  public final TextView processingFeeAmount;

  public final TextView feeAmount;

  public final TextView disbursedAmount;

  public final TextView disbursableAmount;

  public final TextView loanMonthsOrDays;

  /**
   * The container and the text views inside it are each required. Removing one from the XML makes
   * bind() throw.
   */
  public final LinearLayout paymentScheduleTotalLayout;

  public final TextView loanTotalRepay;

  public final TextView totalRepayAmount;

  public final TextView interestAmountLabel;

  public final TextView interestAmount;

  public final RecyclerView scheduleRecyclerView;

  /**
   * The field name mirrors the XML id initateSansionLetter exactly. Renaming one without the other
   * makes bind() throw.
   */
  public final TextView initateSansionLetter;

  public final Button proceedButton;

  private LoanSummaryBinding(ConstraintLayout rootView, TextView loanAmount, TextView dueDateValue, TextView processingFeeAmount, TextView feeAmount, TextView disbursedAmount, TextView disbursableAmount, TextView loanMonthsOrDays, LinearLayout paymentScheduleTotalLayout, TextView loanTotalRepay, TextView totalRepayAmount, TextView interestAmountLabel, TextView interestAmount, RecyclerView scheduleRecyclerView, TextView initateSansionLetter, Button proceedButton) {
    this.rootView = rootView;
    this.loanAmount = loanAmount;
    this.dueDateValue = dueDateValue;
    this.processingFeeAmount = processingFeeAmount;
    this.feeAmount = feeAmount;
    this.disbursedAmount = disbursedAmount;
    this.disbursableAmount = disbursableAmount;
    this.loanMonthsOrDays = loanMonthsOrDays;
    this.paymentScheduleTotalLayout = paymentScheduleTotalLayout;
    this.loanTotalRepay = loanTotalRepay;
    this.totalRepayAmount = totalRepayAmount;
    this.interestAmountLabel = interestAmountLabel;
    this.interestAmount = interestAmount;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.initateSansionLetter = initateSansionLetter;
    this.proceedButton = proceedButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoanSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoanSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so bind() receives the layout root and not the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_loan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All 15 lookups are mandatory and run in field order. Only the first missing view is reported,
   * so fixing it can reveal the next.
   */
  public static LoanSummaryBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the view that was not found.
    missingId: {
      id = R.id.loanAmount;
      TextView loanAmount = rootView.findViewById(id);
      if (loanAmount == null) {
        break missingId;
      }
      id = R.id.dueDateValue;
      TextView dueDateValue = rootView.findViewById(id);
      if (dueDateValue == null) {
        break missingId;
      }
      id = R.id.processingFeeAmount;
      TextView processingFeeAmount = rootView.findViewById(id);
      if (processingFeeAmount == null) {
        break missingId;
      }
      id = R.id.feeAmount;
      TextView feeAmount = rootView.findViewById(id);
      if (feeAmount == null) {
        break missingId;
      }
      id = R.id.disbursedAmount;
      TextView disbursedAmount = rootView.findViewById(id);
      if (disbursedAmount == null) {
        break missingId;
      }
      id = R.id.disbursableAmount;
      TextView disbursableAmount = rootView.findViewById(id);
      if (disbursableAmount == null) {
        break missingId;
      }
      id = R.id.loanMonthsOrDays;
      TextView loanMonthsOrDays = rootView.findViewById(id);
      if (loanMonthsOrDays == null) {
        break missingId;
      }
      id = R.id.paymentScheduleTotalLayout;
      LinearLayout paymentScheduleTotalLayout = rootView.findViewById(id);
      if (paymentScheduleTotalLayout == null) {
        break missingId;
      }
      id = R.id.loanTotalRepay;
      TextView loanTotalRepay = rootView.findViewById(id);
      if (loanTotalRepay == null) {
        break missingId;
      }
      id = R.id.totalRepayAmount;
      TextView totalRepayAmount = rootView.findViewById(id);
      if (totalRepayAmount == null) {
        break missingId;
      }
      id = R.id.interestAmountLabel;
      TextView interestAmountLabel = rootView.findViewById(id);
      if (interestAmountLabel == null) {
        break missingId;
      }
      id = R.id.interestAmount;
      TextView interestAmount = rootView.findViewById(id);
      if (interestAmount == null) {
        break missingId;
      }
      // findViewById returns the first match under rootView, so this id must stay unique within
      // the layout.
      id = R.id.scheduleRecyclerView;
      RecyclerView scheduleRecyclerView = rootView.findViewById(id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }
      id = R.id.initateSansionLetter;
      TextView initateSansionLetter = rootView.findViewById(id);
      if (initateSansionLetter == null) {
        break missingId;
      }
      id = R.id.proceedButton;
      Button proceedButton = rootView.findViewById(id);
      if (proceedButton == null) {
        break missingId;
      }
      // The constructor runs only when every lookup succeeded, so no field is ever null.
      return new LoanSummaryBinding((ConstraintLayout) rootView, loanAmount, dueDateValue, processingFeeAmount, feeAmount, disbursedAmount, disbursableAmount, loanMonthsOrDays, paymentScheduleTotalLayout, loanTotalRepay, totalRepayAmount, interestAmountLabel, interestAmount, scheduleRecyclerView, initateSansionLetter, proceedButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
