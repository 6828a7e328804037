package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_ckyc.xml: its root and the views that the code uses. */
public final class CkycBinding {
  private final ConstraintLayout rootView;

  public final TextView txtConsent;

  public final CheckBox cbConsent;

  public final Button btnVerify;

  public final EditText etOtp;

  public final TextView timerText;

  public final TextView txtResendOtp;

  public final Button btnContinue;

  /**
   * Only bind() calls this, and only after every view has been found.
   */
  private CkycBinding(ConstraintLayout rootView, TextView txtConsent, CheckBox cbConsent, Button btnVerify, EditText etOtp, TextView timerText, TextView txtResendOtp, Button btnContinue) {
    this.rootView = rootView;
    this.txtConsent = txtConsent;
    this.cbConsent = cbConsent;
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
    this.timerText = timerText;
    this.txtResendOtp = txtResendOtp;
    this.btnContinue = btnContinue;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CkycBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CkycBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so bind() always receives the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_ckyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run top to bottom and the exception names only the first missing view. Fixing one can
   * reveal the next.
   */
  public static CkycBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.txtConsent;
      TextView txtConsent = rootView.findViewById(id);
      if (txtConsent == null) {
        break missingId;
      }
      id = R.id.cbConsent;
      CheckBox cbConsent = rootView.findViewById(id);
      if (cbConsent == null) {
        break missingId;
      }
      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }
      // etOtp must be an EditText in the XML. findViewById's generic result is cast on assignment,
      // so any other type throws ClassCastException here.
      id = R.id.etOtp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }
      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.txtResendOtp;
      TextView txtResendOtp = rootView.findViewById(id);
      if (txtResendOtp == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }
      // The cast assumes the root of activity_ckyc is a ConstraintLayout.
      return new CkycBinding((ConstraintLayout) rootView, txtConsent, cbConsent, btnVerify, etOtp, timerText, txtResendOtp, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
