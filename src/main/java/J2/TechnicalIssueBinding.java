package J2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_technical_issue.xml: its root and the views that the code uses. */
public final class TechnicalIssueBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  /**
   * Private, so a binding exists only after bind has found the button.
   */
  private TechnicalIssueBinding(ConstraintLayout rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TechnicalIssueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TechnicalIssueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. The parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_technical_issue, parent, false);
    // The parent must be non-null when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TechnicalIssueBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new TechnicalIssueBinding((ConstraintLayout) rootView, button);
    }
    // Reached only when the button is absent. The message names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
