package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout fragment_confirm_aadhaar.xml: its root and the views that the code uses. */
public final class AadhaarFormBinding {
  private final ConstraintLayout rootView;

  public final Button confirmButton;

  public final CheckBox checkBox;

  public final ImageFilterView photo;

  public final TextView linkText;

  public final TextView aadhaarNumberText;

  public final TextView addressText;

  public final TextView nameText;

  public AadhaarFormBinding(ConstraintLayout rootView, Button confirmButton, CheckBox checkBox, ImageFilterView photo, TextView linkText, TextView aadhaarNumberText, TextView addressText, TextView nameText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.photo = photo;
    this.linkText = linkText;
    this.aadhaarNumberText = aadhaarNumberText;
    this.addressText = addressText;
    this.nameText = nameText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AadhaarFormBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout params in the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  public static AadhaarFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind() always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_confirm_aadhaar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AadhaarFormBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.photo;
      ImageFilterView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.linkText;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }
      id = R.id.aadhaarNumberText;
      TextView aadhaarNumberText = rootView.findViewById(id);
      if (aadhaarNumberText == null) {
        break missingId;
      }
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new AadhaarFormBinding((ConstraintLayout) rootView, confirmButton, checkBox, photo, linkText, aadhaarNumberText, addressText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
