package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.mirofen.R;

/** View binding of layout item_help_card.xml: its root and the views that the code uses. */
public final class ItemHelpCardBinding {
  /**
   * The root must be a FrameLayout. The Help and Legal bindings pass included card views here, so
   * each include root must be one.
   */
  private final FrameLayout rootView;

  public final MaterialCardView card;

  public final TextView cardTitle;

  private ItemHelpCardBinding(FrameLayout rootView, MaterialCardView card, TextView cardTitle) {
    this.rootView = rootView;
    this.card = card;
    this.cardTitle = cardTitle;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemHelpCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHelpCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_help_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs card and cardTitle under the given view. A missing one throws and fails the outer
   * binding as well.
   */
  public static ItemHelpCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.cardTitle;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }
      return new ItemHelpCardBinding((FrameLayout) rootView, card, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
