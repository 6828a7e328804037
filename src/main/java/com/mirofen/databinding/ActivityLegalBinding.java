package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_legal.xml: its root and the views that the code uses. */
public final class ActivityLegalBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  /**
   * All four cards reuse the item_help_card layout under different include ids. Each one gets its
   * own ItemHelpCardBinding.
   */
  public final ItemHelpCardBinding tncCard;

  public final ItemHelpCardBinding privacyCard;

  public final ItemHelpCardBinding policyCard;

  public final ItemHelpCardBinding supportCard;

  private ActivityLegalBinding(ConstraintLayout rootView, ImageView closeButton, ItemHelpCardBinding tncCard, ItemHelpCardBinding privacyCard, ItemHelpCardBinding policyCard, ItemHelpCardBinding supportCard) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tncCard = tncCard;
    this.privacyCard = privacyCard;
    this.policyCard = policyCard;
    this.supportCard = supportCard;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLegalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLegalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * closeButton shares its id with ActivityHelpBinding. Lookups run only under rootView, so the
   * two layouts do not clash.
   */
  public static ActivityLegalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tncCard;
      // Each card is looked up, then bound at once. A card whose own children are missing throws
      // from ItemHelpCardBinding.bind before the next card is checked.
      View tncCardView = rootView.findViewById(id);
      if (tncCardView == null) {
        break missingId;
      }
      ItemHelpCardBinding tncCard = ItemHelpCardBinding.bind(tncCardView);
      id = R.id.privacyCard;
      View privacyCardView = rootView.findViewById(id);
      if (privacyCardView == null) {
        break missingId;
      }
      ItemHelpCardBinding privacyCard = ItemHelpCardBinding.bind(privacyCardView);
      id = R.id.policyCard;
      View policyCardView = rootView.findViewById(id);
      if (policyCardView == null) {
        break missingId;
      }
      ItemHelpCardBinding policyCard = ItemHelpCardBinding.bind(policyCardView);
      id = R.id.supportCard;
      View supportCardView = rootView.findViewById(id);
      if (supportCardView == null) {
        break missingId;
      }
      ItemHelpCardBinding supportCard = ItemHelpCardBinding.bind(supportCardView);
      return new ActivityLegalBinding((ConstraintLayout) rootView, closeButton, tncCard, privacyCard, policyCard, supportCard);
    }
    // id still holds the card id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
