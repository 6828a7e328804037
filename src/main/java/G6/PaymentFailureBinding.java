package G6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_payment_failure.xml: its root and the views that the code uses. */
public final class PaymentFailureBinding {
  private final ConstraintLayout rootView;

  public final Button btnBack;

  public final TextView tvMessage;

  public PaymentFailureBinding(ConstraintLayout rootView, Button btnBack, TextView tvMessage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvMessage = tvMessage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentFailureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentFailureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is a separate step, so bind always
    // gets the bare root.
    View root = inflater.inflate(R.layout.activity_payment_failure, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentFailureBinding bind(View rootView) {
    int id;
    // Views are checked in this order. The first missing one leaves its id in id, and the
    // exception names it.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new PaymentFailureBinding((ConstraintLayout) rootView, btnBack, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
