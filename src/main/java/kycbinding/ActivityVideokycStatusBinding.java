package kycbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_videokyc_status.xml: its root and the views that the code uses. */
public final class ActivityVideokycStatusBinding {
  private final ConstraintLayout rootView;

  public final ImageView statusImage;

  public final TextView titleText;

  public final TextView messageText;

  public final Button continueButton;

  private ActivityVideokycStatusBinding(ConstraintLayout rootView, ImageView statusImage, TextView titleText, TextView messageText, Button continueButton) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.continueButton = continueButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVideokycStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideokycStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_videokyc_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up statusImage, titleText, messageText and continueButton in that order and throws for
   * the first one missing, so a layout lacking several reports only the first.
   */
  public static ActivityVideokycStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.statusImage;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      // Reached only when all four views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityVideokycStatusBinding((ConstraintLayout) rootView, statusImage, titleText, messageText, continueButton);
    }
    // id holds the failed lookup's id whenever the block is left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
