package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.common.BankDetailsCard;
import com.mirofen.R;

/** View binding of layout activity_bank_accounts.xml: its root and the views that the code uses. */
public final class BankAccountsBinding {
  /**
   * The class name does not follow the layout name: it binds activity_bank_accounts.
   */
  private final ConstraintLayout rootView;

  public final BankDetailsCard bankDetailsCard;

  public final RecyclerView recyclerView;

  private BankAccountsBinding(ConstraintLayout rootView, BankDetailsCard bankDetailsCard, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bankDetailsCard = bankDetailsCard;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BankAccountsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BankAccountsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BankAccountsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bankDetailsCard;
      // The card is found as a plain View and passed to BankDetailsCard.bind. Anything that call
      // throws escapes before recyclerView is looked up.
      View bankDetailsCardView = rootView.findViewById(id);
      if (bankDetailsCardView == null) {
        break missingId;
      }
      BankDetailsCard bankDetailsCard = BankDetailsCard.bind(bankDetailsCardView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      return new BankAccountsBinding((ConstraintLayout) rootView, bankDetailsCard, recyclerView);
    }
    // id holds bankDetailsCard or recyclerView, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
