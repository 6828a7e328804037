package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_repayment.xml: its root and the views that the code uses. */
public final class LayoutBinding {
  /**
   * This class binds activity_repayment, not a layout named after the class.
   */
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the XML may use any widget for this id. Only the other fields
   * constrain their types.
   */
  public final View statusBarBackground;

  public final TextView customerNameText;

  /**
   * Named exactly as the XML id IVProfile. Renaming either one alone makes bind() throw.
   */
  public final ImageView IVProfile;

  public final TextView emiAmountText;

  public final TextView dueDateText;

  public final TextView dueDaysText;

  public final TextView overdueText;

  public final TextView payableAmountText;

  public final Button repayNowButton;

  public final TextView okayTextView;

  private LayoutBinding(ConstraintLayout rootView, View statusBarBackground, TextView customerNameText, ImageView IVProfile, TextView emiAmountText, TextView dueDateText, TextView dueDaysText, TextView overdueText, TextView payableAmountText, Button repayNowButton, TextView okayTextView) {
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.customerNameText = customerNameText;
    this.IVProfile = IVProfile;
    this.emiAmountText = emiAmountText;
    this.dueDateText = dueDateText;
    this.dueDaysText = dueDaysText;
    this.overdueText = overdueText;
    this.payableAmountText = payableAmountText;
    this.repayNowButton = repayNowButton;
    this.okayTextView = okayTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so bind() receives the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All ten views are required and checked in field order. The first missing one is named in a
   * NullPointerException.
   */
  public static LayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.statusBarBackground;
      View statusBarBackground = rootView.findViewById(id);
      if (statusBarBackground == null) {
        break missingId;
      }
      id = R.id.customerNameText;
      TextView customerNameText = rootView.findViewById(id);
      if (customerNameText == null) {
        break missingId;
      }
      id = R.id.IVProfile;
      ImageView IVProfile = rootView.findViewById(id);
      if (IVProfile == null) {
        break missingId;
      }
      id = R.id.emiAmountText;
      TextView emiAmountText = rootView.findViewById(id);
      if (emiAmountText == null) {
        break missingId;
      }
      id = R.id.dueDateText;
      TextView dueDateText = rootView.findViewById(id);
      if (dueDateText == null) {
        break missingId;
      }
      id = R.id.dueDaysText;
      TextView dueDaysText = rootView.findViewById(id);
      if (dueDaysText == null) {
        break missingId;
      }
      id = R.id.overdueText;
      TextView overdueText = rootView.findViewById(id);
      if (overdueText == null) {
        break missingId;
      }
      id = R.id.payableAmountText;
      TextView payableAmountText = rootView.findViewById(id);
      if (payableAmountText == null) {
        break missingId;
      }
      id = R.id.repayNowButton;
      Button repayNowButton = rootView.findViewById(id);
      if (repayNowButton == null) {
        break missingId;
      }
      id = R.id.okayTextView;
      TextView okayTextView = rootView.findViewById(id);
      if (okayTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of activity_repayment is not a
      // ConstraintLayout.
      return new LayoutBinding((ConstraintLayout) rootView, statusBarBackground, customerNameText, IVProfile, emiAmountText, dueDateText, dueDaysText, overdueText, payableAmountText, repayNowButton, okayTextView);
    }
    // id still holds the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
