package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_video_kyc.xml: its root and the views that the code uses. */
public final class ActivityVideoKycBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout infoLayout;

  /**
   * The id checkBox is shared with FragmentSelfieBinding. The lookup stays under this layout's
   * root.
   */
  public final CheckBox checkBox;

  public final Button btnProceed;

  private ActivityVideoKycBinding(ConstraintLayout rootView, LinearLayout infoLayout, CheckBox checkBox, Button btnProceed) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.checkBox = checkBox;
    this.btnProceed = btnProceed;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVideoKycBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoKycBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires infoLayout, checkBox and btnProceed in that order. The first one absent ends the
   * lookup and is named in the exception.
   */
  public static ActivityVideoKycBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }
      return new ActivityVideoKycBinding((ConstraintLayout) rootView, infoLayout, checkBox, btnProceed);
    }
    // id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
