package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout aadhaar_otp.xml: its root and the views that the code uses. */
public final class AadhaarOtpBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  /**
   * digit1 to digit6 are six separate boxes, one each; bind requires all six, so a layout with
   * fewer boxes fails.
   */
  public final EditText digit1;

  public final EditText digit2;

  public final EditText digit3;

  public final EditText digit4;

  public final EditText digit5;

  public final EditText digit6;

  public final TextView timerText;

  public final Button resendButton;

  public final Button submitButton;

  private AadhaarOtpBinding(ConstraintLayout rootView, TextView descriptionText, EditText digit1, EditText digit2, EditText digit3, EditText digit4, EditText digit5, EditText digit6, TextView timerText, Button resendButton, Button submitButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.timerText = timerText;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AadhaarOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AadhaarOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached by the inflater so it returns the root itself; when attachToParent is true the
    // parent is used below and must be non-null.
    View root = inflater.inflate(R.layout.aadhaar_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AadhaarOtpBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it is the first missing view, in field order.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.digit1;
      EditText digit1 = rootView.findViewById(id);
      if (digit1 == null) {
        break missingId;
      }
      id = R.id.digit2;
      EditText digit2 = rootView.findViewById(id);
      if (digit2 == null) {
        break missingId;
      }
      id = R.id.digit3;
      EditText digit3 = rootView.findViewById(id);
      if (digit3 == null) {
        break missingId;
      }
      id = R.id.digit4;
      EditText digit4 = rootView.findViewById(id);
      if (digit4 == null) {
        break missingId;
      }
      id = R.id.digit5;
      EditText digit5 = rootView.findViewById(id);
      if (digit5 == null) {
        break missingId;
      }
      id = R.id.digit6;
      EditText digit6 = rootView.findViewById(id);
      if (digit6 == null) {
        break missingId;
      }
      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.resendButton;
      Button resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      // Reached only when all ten views are found; the root must be a ConstraintLayout or the cast
      // throws.
      return new AadhaarOtpBinding((ConstraintLayout) rootView, descriptionText, digit1, digit2, digit3, digit4, digit5, digit6, timerText, resendButton, submitButton);
    }
    // The name of the missing id, in package:type/entry form, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
