package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout fragment_pan_verification_step3.xml: its root and the views that the code uses. */
public final class FragmentPanVerificationStep3Binding {
  private final ConstraintLayout rootView;

  public final TextView nameText;

  public final TextView genderText;

  public final TextView panText;

  public final TextView dobText;

  public final Button confirmButton;

  public final TextView declineText;

  private FragmentPanVerificationStep3Binding(ConstraintLayout rootView, TextView nameText, TextView genderText, TextView panText, TextView dobText, Button confirmButton, TextView declineText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.genderText = genderText;
    this.panText = panText;
    this.dobText = dobText;
    this.confirmButton = confirmButton;
    this.declineText = declineText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against a container.
   */
  public static FragmentPanVerificationStep3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPanVerificationStep3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so bind() receives the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_pan_verification_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, checked in field order. Throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  public static FragmentPanVerificationStep3Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.genderText;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }
      id = R.id.panText;
      TextView panText = rootView.findViewById(id);
      if (panText == null) {
        break missingId;
      }
      id = R.id.dobText;
      TextView dobText = rootView.findViewById(id);
      if (dobText == null) {
        break missingId;
      }
      // The XML view must be a Button or a subclass. The generic findViewById result is cast on
      // assignment.
      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.declineText;
      TextView declineText = rootView.findViewById(id);
      if (declineText == null) {
        break missingId;
      }
      return new FragmentPanVerificationStep3Binding((ConstraintLayout) rootView, nameText, genderText, panText, dobText, confirmButton, declineText);
    }
    // id holds the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
