package com.mirofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mirofen.R;

/** View binding of layout item_profile_row.xml: its root and the views that the code uses. */
public final class ItemProfileRowBinding {
  /**
   * Root is a LinearLayout; bind casts to it after rowTitle is found.
   */
  private final LinearLayout rootView;

  public final TextView rowTitle;

  private ItemProfileRowBinding(LinearLayout rootView, TextView rowTitle) {
    this.rootView = rootView;
    this.rowTitle = rowTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProfileRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProfileRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then adds the root by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rowTitle is the only required view. Without it, NullPointerException names rowTitle.
   */
  public static ItemProfileRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rowTitle;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }
      return new ItemProfileRowBinding((LinearLayout) rootView, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
