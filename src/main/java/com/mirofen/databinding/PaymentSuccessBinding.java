package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_account_verified.xml: its root and the views that the code uses. */
public final class PaymentSuccessBinding {
  /**
   * Holds the layout root so getRoot can return it as a ConstraintLayout without another lookup.
   */
  private final ConstraintLayout rootView;

  public final TextView bankNameText;

  public final TextView accountNumberText;

  public final TextView ifscText;

  public final Button button;

  private PaymentSuccessBinding(ConstraintLayout rootView, TextView bankNameText, TextView accountNumberText, TextView ifscText, Button button) {
    this.rootView = rootView;
    this.bankNameText = bankNameText;
    this.accountNumberText = accountNumberText;
    this.ifscText = ifscText;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached here; it is added below only when attachToParent is true, so it
    // is never added twice.
    View root = inflater.inflate(R.layout.activity_account_verified, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentSuccessBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so the error names the first view in this order that is
    // missing.
    missingId: {
      id = R.id.bankNameText;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }
      id = R.id.accountNumberText;
      TextView accountNumberText = rootView.findViewById(id);
      if (accountNumberText == null) {
        break missingId;
      }
      id = R.id.ifscText;
      TextView ifscText = rootView.findViewById(id);
      if (ifscText == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException.
      return new PaymentSuccessBinding((ConstraintLayout) rootView, bankNameText, accountNumberText, ifscText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
