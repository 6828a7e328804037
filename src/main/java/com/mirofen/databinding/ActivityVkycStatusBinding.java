package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_vkyc_status.xml: its root and the views that the code uses. */
public final class ActivityVkycStatusBinding {
  private final ConstraintLayout rootView;

  /**
   * infoLayout shares its id with ActivityVideoKycBinding. Each binding finds it only under its
   * own root.
   */
  public final LinearLayout infoLayout;

  public final Button button;

  private ActivityVkycStatusBinding(ConstraintLayout rootView, LinearLayout infoLayout, Button button) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVkycStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVkycStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vkyc_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires infoLayout, then button. If both are missing, only infoLayout is reported.
   */
  public static ActivityVkycStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      return new ActivityVkycStatusBinding((ConstraintLayout) rootView, infoLayout, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
