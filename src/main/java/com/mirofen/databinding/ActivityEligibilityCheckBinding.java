package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.mirofen.R;

/** View binding of layout activity_eligibility_check.xml: its root and the views that the code uses. */
public final class ActivityEligibilityCheckBinding {
  /**
   * Unlike most bindings here, the root is a NestedScrollView. The bind method throws
   * ClassCastException if it is given any other root type.
   */
  private final NestedScrollView rootView;

  public final MaterialButton btnContinue;

  private ActivityEligibilityCheckBinding(NestedScrollView rootView, MaterialButton btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityEligibilityCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEligibilityCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view the layout root. Passing a parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_eligibility_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only btnContinue is required. A missing one is reported as NullPointerException, not as a null
   * field.
   */
  public static ActivityEligibilityCheckBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }
      return new ActivityEligibilityCheckBinding((NestedScrollView) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
