package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout activity_communication_preferences.xml: its root and the views that the code uses. */
public final class CommunicationBinding {
  private final ConstraintLayout rootView;

  public final Switch messageSwitch;

  public final Switch emailSwitch;

  private CommunicationBinding(ConstraintLayout rootView, Switch messageSwitch, Switch emailSwitch) {
    this.rootView = rootView;
    this.messageSwitch = messageSwitch;
    this.emailSwitch = emailSwitch;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommunicationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommunicationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so layout params come from parent; the root is added only on
    // request.
    View root = inflater.inflate(R.layout.activity_communication_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both switches are required; messageSwitch is checked first, so it is the one reported when
   * both are missing.
   */
  public static CommunicationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.messageSwitch;
      Switch messageSwitch = rootView.findViewById(id);
      if (messageSwitch == null) {
        break missingId;
      }
      id = R.id.emailSwitch;
      Switch emailSwitch = rootView.findViewById(id);
      if (emailSwitch == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new CommunicationBinding((ConstraintLayout) rootView, messageSwitch, emailSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
