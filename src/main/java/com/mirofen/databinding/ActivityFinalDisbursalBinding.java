package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.mirofen.R;

/** View binding of layout activity_final_disbursal.xml: its root and the views that the code uses. */
public final class ActivityFinalDisbursalBinding {
  private final ConstraintLayout rootView;

  /**
   * The layout must contain both animation views; bind fails if either one is absent.
   */
  public final LottieAnimationView processingAnimation;

  public final LottieAnimationView approvedAnimation;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final Button continueButton;

  private ActivityFinalDisbursalBinding(ConstraintLayout rootView, LottieAnimationView processingAnimation, LottieAnimationView approvedAnimation, ImageView statusIcon, TextView statusText, Button continueButton) {
    this.rootView = rootView;
    this.processingAnimation = processingAnimation;
    this.approvedAnimation = approvedAnimation;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.continueButton = continueButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFinalDisbursalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFinalDisbursalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_final_disbursal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks processingAnimation, approvedAnimation, statusIcon, statusText and continueButton in
   * that order. The first one missing is the only one named in the exception.
   */
  public static ActivityFinalDisbursalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.processingAnimation;
      LottieAnimationView processingAnimation = rootView.findViewById(id);
      if (processingAnimation == null) {
        break missingId;
      }
      id = R.id.approvedAnimation;
      LottieAnimationView approvedAnimation = rootView.findViewById(id);
      if (approvedAnimation == null) {
        break missingId;
      }
      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      return new ActivityFinalDisbursalBinding((ConstraintLayout) rootView, processingAnimation, approvedAnimation, statusIcon, statusText, continueButton);
    }
    // id holds the last id looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
