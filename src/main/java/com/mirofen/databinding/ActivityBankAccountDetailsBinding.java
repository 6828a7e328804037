package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_bank_account_details.xml: its root and the views that the code uses. */
public final class ActivityBankAccountDetailsBinding {
  private final ConstraintLayout rootView;

  public final AutoCompleteTextView bankNameInput;

  public final EditText ifscInput;

  public final EditText accountNumberInput;

  public final EditText confirmAccountNumberInput;

  public final CheckBox confirmCheckBox;

  public final Button submitButton;

  private ActivityBankAccountDetailsBinding(ConstraintLayout rootView, AutoCompleteTextView bankNameInput, EditText ifscInput, EditText accountNumberInput, EditText confirmAccountNumberInput, CheckBox confirmCheckBox, Button submitButton) {
    this.rootView = rootView;
    this.bankNameInput = bankNameInput;
    this.ifscInput = ifscInput;
    this.accountNumberInput = accountNumberInput;
    this.confirmAccountNumberInput = confirmAccountNumberInput;
    this.confirmCheckBox = confirmCheckBox;
    this.submitButton = submitButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBankAccountDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankAccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply, and added by hand only when
    // attachToParent is true; the parent must then not be null.
    View root = inflater.inflate(R.layout.activity_bank_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankAccountDetailsBinding bind(View rootView) {
    int id;
    // Each view is looked up in turn, and the first that is missing breaks out with its id kept in
    // id for the message below.
    missingId: {
      id = R.id.bankNameInput;
      // A view with this id but of another type fails the implied cast with a ClassCastException,
      // not with the missing-view error.
      AutoCompleteTextView bankNameInput = rootView.findViewById(id);
      if (bankNameInput == null) {
        break missingId;
      }
      id = R.id.ifscInput;
      EditText ifscInput = rootView.findViewById(id);
      if (ifscInput == null) {
        break missingId;
      }
      id = R.id.accountNumberInput;
      EditText accountNumberInput = rootView.findViewById(id);
      if (accountNumberInput == null) {
        break missingId;
      }
      id = R.id.confirmAccountNumberInput;
      EditText confirmAccountNumberInput = rootView.findViewById(id);
      if (confirmAccountNumberInput == null) {
        break missingId;
      }
      id = R.id.confirmCheckBox;
      CheckBox confirmCheckBox = rootView.findViewById(id);
      if (confirmCheckBox == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new ActivityBankAccountDetailsBinding((ConstraintLayout) rootView, bankNameInput, ifscInput, accountNumberInput, confirmAccountNumberInput, confirmCheckBox, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. with no confirm box the message reads "Missing required view with ID:
    // com.mirofen:id/confirmCheckBox".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
