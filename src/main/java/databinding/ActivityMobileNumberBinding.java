package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mirofen.R;

/** View binding of layout activity_permission.xml: its root and the views that the code uses. */
public final class ActivityMobileNumberBinding {
  /**
   * Despite the class name, this binds activity_permission, so any rename must change both
   * together.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageBack;

  public final RecyclerView permissionList;

  public final CheckBox checkboxConfirm;

  public final Button buttonContinue;

  private ActivityMobileNumberBinding(ConstraintLayout rootView, ImageView imageBack, RecyclerView permissionList, CheckBox checkboxConfirm, Button buttonContinue) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.permissionList = permissionList;
    this.checkboxConfirm = checkboxConfirm;
    this.buttonContinue = buttonContinue;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMobileNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so bind() always receives the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and only the first missing view is reported. A root that is not a
   * ConstraintLayout throws ClassCastException.
   */
  public static ActivityMobileNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }
      id = R.id.permissionList;
      RecyclerView permissionList = rootView.findViewById(id);
      if (permissionList == null) {
        break missingId;
      }
      id = R.id.checkboxConfirm;
      CheckBox checkboxConfirm = rootView.findViewById(id);
      if (checkboxConfirm == null) {
        break missingId;
      }
      id = R.id.buttonContinue;
      Button buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }
      return new ActivityMobileNumberBinding((ConstraintLayout) rootView, imageBack, permissionList, checkboxConfirm, buttonContinue);
    }
    // id was set before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
