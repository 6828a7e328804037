package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_welcome.xml: its root and the views that the code uses. */
public final class ActivityWelcomeBinding {
  private final ConstraintLayout rootView;

  /**
   * All five views are required. A missing one throws NullPointerException, so these fields are
   * never null.
   */
  public final ImageView repeatIcon;

  public final LinearLayout animatedLayout;

  public final TextView amountText;

  public final TextView nbfcNameText;

  public final Button continueButton;

  private ActivityWelcomeBinding(ConstraintLayout rootView, ImageView repeatIcon, LinearLayout animatedLayout, TextView amountText, TextView nbfcNameText, Button continueButton) {
    this.rootView = rootView;
    this.repeatIcon = repeatIcon;
    this.animatedLayout = animatedLayout;
    this.amountText = amountText;
    this.nbfcNameText = nbfcNameText;
    this.continueButton = continueButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks repeatIcon, animatedLayout, amountText, nbfcNameText and continueButton in that order.
   * Only the first one missing is named.
   */
  public static ActivityWelcomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.repeatIcon;
      ImageView repeatIcon = rootView.findViewById(id);
      if (repeatIcon == null) {
        break missingId;
      }
      id = R.id.animatedLayout;
      LinearLayout animatedLayout = rootView.findViewById(id);
      if (animatedLayout == null) {
        break missingId;
      }
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.nbfcNameText;
      TextView nbfcNameText = rootView.findViewById(id);
      if (nbfcNameText == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, repeatIcon, animatedLayout, amountText, nbfcNameText, continueButton);
    }
    // id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
