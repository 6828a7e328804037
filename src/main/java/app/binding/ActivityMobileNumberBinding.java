package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout fragment_pan_verification.xml: its root and the views that the code uses. */
public final class ActivityMobileNumberBinding {
  private final ConstraintLayout rootView;

  public final Button btnSubmit;

  public final CheckBox checkbox;

  public final EditText etPan;

  public ActivityMobileNumberBinding(ConstraintLayout rootView, Button btnSubmit, CheckBox checkbox, EditText etPan) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.etPan = etPan;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMobileNumberBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout params in the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind() always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_pan_verification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMobileNumberBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.etPan;
      EditText etPan = rootView.findViewById(id);
      if (etPan == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMobileNumberBinding((ConstraintLayout) rootView, btnSubmit, checkbox, etPan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
