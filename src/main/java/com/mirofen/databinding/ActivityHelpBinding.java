package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_help.xml: its root and the views that the code uses. */
public final class ActivityHelpBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  /**
   * Both cards are item_help_card layouts included under their own ids, each wrapped in its own
   * ItemHelpCardBinding.
   */
  public final ItemHelpCardBinding firstCard;

  public final ItemHelpCardBinding secondCard;

  private ActivityHelpBinding(ConstraintLayout rootView, ImageView closeButton, ItemHelpCardBinding firstCard, ItemHelpCardBinding secondCard) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHelpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.firstCard;
      // The card is found as a plain View and handed on. ItemHelpCardBinding.bind casts it to
      // FrameLayout and throws if card or cardTitle is missing inside it.
      View firstCardView = rootView.findViewById(id);
      if (firstCardView == null) {
        break missingId;
      }
      // firstCard is fully bound before secondCard is looked up. A broken first card therefore
      // fails before the second is checked.
      ItemHelpCardBinding firstCard = ItemHelpCardBinding.bind(firstCardView);
      id = R.id.secondCard;
      View secondCardView = rootView.findViewById(id);
      if (secondCardView == null) {
        break missingId;
      }
      ItemHelpCardBinding secondCard = ItemHelpCardBinding.bind(secondCardView);
      return new ActivityHelpBinding((ConstraintLayout) rootView, closeButton, firstCard, secondCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
