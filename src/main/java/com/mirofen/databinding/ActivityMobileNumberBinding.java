package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_mobile_number.xml: its root and the views that the code uses. */
public final class ActivityMobileNumberBinding {
  private final ConstraintLayout rootView;

  public final EditText phoneInput;

  public final CheckBox checkboxConfirm;

  /**
   * The id button is also used by ActivityVkycStatusBinding and FragmentSelfieBinding. Each lookup
   * runs only under its own root.
   */
  public final Button button;

  private ActivityMobileNumberBinding(ConstraintLayout rootView, EditText phoneInput, CheckBox checkboxConfirm, Button button) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.checkboxConfirm = checkboxConfirm;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMobileNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up phoneInput, checkboxConfirm and button in that order. The first one missing is the
   * one named in the exception.
   */
  public static ActivityMobileNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.phoneInput;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.checkboxConfirm;
      CheckBox checkboxConfirm = rootView.findViewById(id);
      if (checkboxConfirm == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      return new ActivityMobileNumberBinding((ConstraintLayout) rootView, phoneInput, checkboxConfirm, button);
    }
    // id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
