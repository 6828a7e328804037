package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mirofen.R;

/** View binding of layout bank_details_card.xml: its root and the views that the code uses. */
public final class BankDetailsCard {
  private final LinearLayout rootView;

  public final TextView bankNameText;

  public final TextView accountNumberText;

  public final TextView ifscText;

  private BankDetailsCard(LinearLayout rootView, TextView bankNameText, TextView accountNumberText, TextView ifscText) {
    this.rootView = rootView;
    this.bankNameText = bankNameText;
    this.accountNumberText = accountNumberText;
    this.ifscText = ifscText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BankDetailsCard inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BankDetailsCard inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so the inflater returns the card's root, not the parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.bank_details_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BankDetailsCard bind(View rootView) {
    // Holds the id being looked up, so after a break it is the id of the first view missing.
    int id;
    missingId: {
      id = R.id.bankNameText;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }
      id = R.id.accountNumberText;
      TextView accountNumberText = rootView.findViewById(id);
      if (accountNumberText == null) {
        break missingId;
      }
      id = R.id.ifscText;
      TextView ifscText = rootView.findViewById(id);
      if (ifscText == null) {
        break missingId;
      }
      // Reached only when all three views exist; the root must be a LinearLayout or the cast
      // throws.
      return new BankDetailsCard((LinearLayout) rootView, bankNameText, accountNumberText, ifscText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
