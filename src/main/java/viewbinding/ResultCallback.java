package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mirofen.R;

/** View binding of layout activity_bank_list.xml: its root and the views that the code uses. */
public final class ResultCallback {
  private final ConstraintLayout rootView;

  public final RecyclerView bankRecyclerView;

  public final TextView addBankText;

  public final Button proceedButton;

  private ResultCallback(ConstraintLayout rootView, RecyclerView bankRecyclerView, TextView addBankText, Button proceedButton) {
    this.rootView = rootView;
    this.bankRecyclerView = bankRecyclerView;
    this.addBankText = addBankText;
    this.proceedButton = proceedButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ResultCallback inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResultCallback inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach false so that the parent's layout params still apply, and
    // addView then attaches it once.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultCallback bind(View rootView) {
    int id;
    // Each lookup stores its id first, so the error names the first missing view in the order the
    // lookups run.
    missingId: {
      id = R.id.bankRecyclerView;
      RecyclerView bankRecyclerView = rootView.findViewById(id);
      if (bankRecyclerView == null) {
        break missingId;
      }
      id = R.id.addBankText;
      TextView addBankText = rootView.findViewById(id);
      if (addBankText == null) {
        break missingId;
      }
      id = R.id.proceedButton;
      Button proceedButton = rootView.findViewById(id);
      if (proceedButton == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ResultCallback((ConstraintLayout) rootView, bankRecyclerView, addBankText, proceedButton);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.mirofen:id/proceedButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
