package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_loan_rejection.xml: its root and the views that the code uses. */
public final class ActivityLoanRejectionBinding {
  private final ConstraintLayout rootView;

  /**
   * The only view this binding requires; its root is cast to ConstraintLayout.
   */
  public final Button btnReject;

  private ActivityLoanRejectionBinding(ConstraintLayout rootView, Button btnReject) {
    this.rootView = rootView;
    this.btnReject = btnReject;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoanRejectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoanRejectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_loan_rejection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming btnReject if it is absent. A root of another type gives
   * ClassCastException instead.
   */
  public static ActivityLoanRejectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnReject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }
      return new ActivityLoanRejectionBinding((ConstraintLayout) rootView, btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
