package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout aadhaar_form.xml: its root and the views that the code uses. */
public final class AadhaarFormBinding {
  /**
   * Kept private so callers reach the root only through getRoot(), typed as the layout's
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final EditText aadhaarInput;

  public final ImageView captchaImage;

  public final ImageView refreshImage;

  public final EditText captchaInput;

  public final Button submitButton;

  public final FrameLayout container;

  private AadhaarFormBinding(ConstraintLayout rootView, EditText aadhaarInput, ImageView captchaImage, ImageView refreshImage, EditText captchaInput, Button submitButton, FrameLayout container) {
    this.rootView = rootView;
    this.aadhaarInput = aadhaarInput;
    this.captchaImage = captchaImage;
    this.refreshImage = refreshImage;
    this.captchaInput = captchaInput;
    this.submitButton = submitButton;
    this.container = container;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AadhaarFormBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to apply to and are dropped.
    return inflate(inflater, null, false);
  }

  public static AadhaarFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root and bind() can cast
    // it. The parent is passed so the root's layout params are still made for it.
    View root = inflater.inflate(R.layout.aadhaar_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AadhaarFormBinding bind(View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still set to that view, so the error below
    // names the first one lacking. The checks run in field order.
    missingId: {
      id = R.id.aadhaarInput;
      EditText aadhaarInput = rootView.findViewById(id);
      if (aadhaarInput == null) {
        break missingId;
      }
      id = R.id.captchaImage;
      ImageView captchaImage = rootView.findViewById(id);
      if (captchaImage == null) {
        break missingId;
      }
      id = R.id.refreshImage;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }
      id = R.id.captchaInput;
      EditText captchaInput = rootView.findViewById(id);
      if (captchaInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AadhaarFormBinding((ConstraintLayout) rootView, aadhaarInput, captchaImage, refreshImage, captchaInput, submitButton, container);
    }
    // getResourceName gives the full package:type/name form, so a lost captchaInput reads
    // "com.mirofen:id/captchaInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
