package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout fragment_selfie.xml: its root and the views that the code uses. */
public final class FragmentSelfieBinding {
  private final ConstraintLayout rootView;

  /**
   * checkBox and button share their ids with other layouts here. Lookups run only under this root.
   */
  public final CheckBox checkBox;

  public final Button button;

  private FragmentSelfieBinding(ConstraintLayout rootView, CheckBox checkBox, Button button) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSelfieBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelfieBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires checkBox, then button. A root that is not a ConstraintLayout throws
   * ClassCastException once both are found.
   */
  public static FragmentSelfieBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      return new FragmentSelfieBinding((ConstraintLayout) rootView, checkBox, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
