package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.mirofen.R;

/** View binding of layout activity_statement.xml: its root and the views that the code uses. */
public final class StatementBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout upperView;

  public final RecyclerView recyclerView;

  private StatementBinding(ConstraintLayout rootView, LinearLayout upperView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.upperView = upperView;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StatementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent here rather than by the inflater, so it keeps parent's layout
    // params either way.
    View root = inflater.inflate(R.layout.activity_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up upper_view, then recyclerView; the first one missing is named in the exception. The
   * root must be a ConstraintLayout.
   */
  public static StatementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.upper_view;
      LinearLayout upperView = rootView.findViewById(id);
      if (upperView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      return new StatementBinding((ConstraintLayout) rootView, upperView, recyclerView);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
