package R2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.mirofen.R;

/** View binding of layout activity_payment_success.xml: its root and the views that the code uses. */
public final class PaymentSuccessBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAmount;

  public final MaterialButton btnHome;

  public final TextView tvDateTime;

  public final TextView tvOrderId;

  /**
   * Public, so a binding can be made without bind, and no null check of its views happens then.
   */
  public PaymentSuccessBinding(ConstraintLayout rootView, TextView tvAmount, MaterialButton btnHome, TextView tvDateTime, TextView tvOrderId) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.btnHome = btnHome;
    this.tvDateTime = tvDateTime;
    this.tvOrderId = tvOrderId;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. The parent, if any, supplies only the root's layout params.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    // Attaching with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentSuccessBinding bind(View rootView) {
    int id;
    // Lookups run in this order. id keeps the current one, so a break names the first absent view.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.btnHome;
      // The assignment casts to MaterialButton. A plain Button under this id throws
      // ClassCastException rather than the missing-view error.
      MaterialButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }
      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }
      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new PaymentSuccessBinding((ConstraintLayout) rootView, tvAmount, btnHome, tvDateTime, tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
