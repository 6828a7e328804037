package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout otp.xml: its root and the views that the code uses. */
public final class OtpBinding {
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final TextView subtitle;

  /**
   * The code is entered through four separate fields, otp1 to otp4. This binding does not join
   * their text.
   */
  public final EditText otp1;

  public final EditText otp2;

  public final EditText otp3;

  public final EditText otp4;

  public final TextView timerText;

  public final Button resendButton;

  public final Button verifyButton;

  private OtpBinding(ConstraintLayout rootView, ImageView backButton, TextView subtitle, EditText otp1, EditText otp2, EditText otp3, EditText otp4, TextView timerText, Button resendButton, Button verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.subtitle = subtitle;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.timerText = timerText;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nine views in field order and stops at the first one missing. If otp3 and otp4 are both
   * absent, only otp3 is named.
   */
  public static OtpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      // The digit fields are checked after backButton and subtitle. A missing subtitle is
      // therefore reported before any missing digit field.
      id = R.id.otp1;
      EditText otp1 = rootView.findViewById(id);
      if (otp1 == null) {
        break missingId;
      }
      id = R.id.otp2;
      EditText otp2 = rootView.findViewById(id);
      if (otp2 == null) {
        break missingId;
      }
      id = R.id.otp3;
      EditText otp3 = rootView.findViewById(id);
      if (otp3 == null) {
        break missingId;
      }
      id = R.id.otp4;
      EditText otp4 = rootView.findViewById(id);
      if (otp4 == null) {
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
      id = R.id.verifyButton;
      Button verifyButton = rootView.findViewById(id);
      if (verifyButton == null) {
        break missingId;
      }
      // The cast to ConstraintLayout comes only after all nine views are found. A wrong root type
      // then throws ClassCastException, not NullPointerException.
      return new OtpBinding((ConstraintLayout) rootView, backButton, subtitle, otp1, otp2, otp3, otp4, timerText, resendButton, verifyButton);
    }
    // id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
