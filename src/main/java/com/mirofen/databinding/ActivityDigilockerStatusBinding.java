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

/** View binding of layout activity_digilocker_status.xml: its root and the views that the code uses. */
public final class ActivityDigilockerStatusBinding {
  /**
   * Root of the inflated layout. The bind method casts it to ConstraintLayout only after all six
   * child views have been found.
   */
  private final ConstraintLayout rootView;

  public final ImageView imgHeader;

  public final LinearLayout digilockerContent;

  public final ImageView imgStatus;

  public final TextView textTitle;

  public final TextView textMessage;

  public final Button btnTryAgain;

  private ActivityDigilockerStatusBinding(ConstraintLayout rootView, ImageView imgHeader, LinearLayout digilockerContent, ImageView imgStatus, TextView textTitle, TextView textMessage, Button btnTryAgain) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.digilockerContent = digilockerContent;
    this.imgStatus = imgStatus;
    this.textTitle = textTitle;
    this.textMessage = textMessage;
    this.btnTryAgain = btnTryAgain;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have nothing to resolve against
   * and are dropped, and the result is left unattached.
   */
  public static ActivityDigilockerStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDigilockerStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself rather than the parent.
    // The root is then added by hand, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_digilocker_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order and stops at the first one absent. That view's id is still in
   * id, so the message names only it.
   */
  public static ActivityDigilockerStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }
      id = R.id.digilockerContent;
      LinearLayout digilockerContent = rootView.findViewById(id);
      if (digilockerContent == null) {
        break missingId;
      }
      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }
      id = R.id.btnTryAgain;
      Button btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }
      return new ActivityDigilockerStatusBinding((ConstraintLayout) rootView, imgHeader, digilockerContent, imgStatus, textTitle, textMessage, btnTryAgain);
    }
    // The name has the form package:id/entry, for example ending in id/imgHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
