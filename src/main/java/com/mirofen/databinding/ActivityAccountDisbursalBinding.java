package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_account_disbursal.xml: its root and the views that the code uses. */
public final class ActivityAccountDisbursalBinding {
  private final ConstraintLayout rootView;

  public final TextView amountText;

  public final TextView accountNumberText;

  public final TextView repaymentDateText;

  public final Button button;

  private ActivityAccountDisbursalBinding(ConstraintLayout rootView, TextView amountText, TextView accountNumberText, TextView repaymentDateText, Button button) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.accountNumberText = accountNumberText;
    this.repaymentDateText = repaymentDateText;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountDisbursalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountDisbursalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply, then added by hand when
    // asked.
    View root = inflater.inflate(R.layout.activity_account_disbursal, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountDisbursalBinding bind(View rootView) {
    int id;
    // The views are checked in order, and the first missing one breaks out with its id still in
    // id.
    missingId: {
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.accountNumberText;
      TextView accountNumberText = rootView.findViewById(id);
      if (accountNumberText == null) {
        break missingId;
      }
      id = R.id.repaymentDateText;
      TextView repaymentDateText = rootView.findViewById(id);
      if (repaymentDateText == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityAccountDisbursalBinding((ConstraintLayout) rootView, amountText, accountNumberText, repaymentDateText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. with no button the message reads "Missing required view with ID:
    // com.mirofen:id/button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
