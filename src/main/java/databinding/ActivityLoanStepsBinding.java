package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_loan_steps.xml: its root and the views that the code uses. */
public final class ActivityLoanStepsBinding {
  /**
   * Kept private so callers reach the root only through getRoot(). Once bind() returns, every
   * field holds a non-null view.
   */
  private final ConstraintLayout rootView;

  public final ImageView backButton;

  public final TextView stepCounter;

  public final ProgressBar progressBar1;

  public final ProgressBar progressBar2;

  public final ProgressBar progressBar3;

  public final ProgressBar progressBar4;

  public final TextView messageText;

  public final FrameLayout fragmentContainer;

  public final FrameLayout editFrame;

  private ActivityLoanStepsBinding(ConstraintLayout rootView, ImageView backButton, TextView stepCounter, ProgressBar progressBar1, ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4, TextView messageText, FrameLayout fragmentContainer, FrameLayout editFrame) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.stepCounter = stepCounter;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.messageText = messageText;
    this.fragmentContainer = fragmentContainer;
    this.editFrame = editFrame;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  public static ActivityLoanStepsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoanStepsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here. With attach set to true it would return the parent, and
    // bind() must get the layout's own root.
    View root = inflater.inflate(R.layout.activity_loan_steps, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is not found. Throws
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  public static ActivityLoanStepsBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.stepCounter;
      TextView stepCounter = rootView.findViewById(id);
      if (stepCounter == null) {
        break missingId;
      }
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }
      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }
      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }
      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      // The XML id is snake_case and the field is camelCase, but both refer to the same view.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.edit_frame;
      FrameLayout editFrame = rootView.findViewById(id);
      if (editFrame == null) {
        break missingId;
      }
      return new ActivityLoanStepsBinding((ConstraintLayout) rootView, backButton, stepCounter, progressBar1, progressBar2, progressBar3, progressBar4, messageText, fragmentContainer, editFrame);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
