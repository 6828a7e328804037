package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;
import com.mirofen.databinding.ItemProfileRowBinding;

/** View binding of layout activity_profile.xml: its root and the views that the code uses. */
public final class ProfileBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it to the same view it searched.
   */
  private final ConstraintLayout rootView;

  public final View statusBarBackground;

  public final ImageView IVHeaderBackTV;

  public final TextView initialsText;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView emailText;

  public final ItemProfileRowBinding CLMobileNumberView;

  public final ItemProfileRowBinding CLDOBView;

  public final ItemProfileRowBinding CLEmailView;

  public final ItemProfileRowBinding CLAadharView;

  public final ItemProfileRowBinding CLBankAccountView;

  public final ItemProfileRowBinding CLDemographicViewDetails;

  public final ItemProfileRowBinding CLWorkFlowView;

  public final ItemProfileRowBinding CLLogOutView;

  public final TextView tvTermsAndCondition;

  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after every view below was found, so no public field is ever
   * null.
   */
  private ProfileBinding(ConstraintLayout rootView, View statusBarBackground, ImageView IVHeaderBackTV, TextView initialsText, TextView nameText, TextView phoneText, TextView emailText, ItemProfileRowBinding CLMobileNumberView, ItemProfileRowBinding CLDOBView, ItemProfileRowBinding CLEmailView, ItemProfileRowBinding CLAadharView, ItemProfileRowBinding CLBankAccountView, ItemProfileRowBinding CLDemographicViewDetails, ItemProfileRowBinding CLWorkFlowView, ItemProfileRowBinding CLLogOutView, TextView tvTermsAndCondition, TextView tvVersion) {
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.IVHeaderBackTV = IVHeaderBackTV;
    this.initialsText = initialsText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.CLMobileNumberView = CLMobileNumberView;
    this.CLDOBView = CLDOBView;
    this.CLEmailView = CLEmailView;
    this.CLAadharView = CLAadharView;
    this.CLBankAccountView = CLBankAccountView;
    this.CLDemographicViewDetails = CLDemographicViewDetails;
    this.CLWorkFlowView = CLWorkFlowView;
    this.CLLogOutView = CLLogOutView;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvVersion = tvVersion;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ parameters have nothing to resolve against and are dropped.
   */
  public static ProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the layout params still come from parent, then adds the root
    // only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each view in field order; the first id that is missing stops the search and is named in
   * the thrown NullPointerException. rootView must be the layout's ConstraintLayout root.
   */
  public static ProfileBinding bind(View rootView) {
    int id;
    // A break leaves this block with id holding the failed lookup's id; reaching the return means
    // every view was found.
    missingId: {
      id = R.id.statusBarBackground;
      View statusBarBackground = rootView.findViewById(id);
      if (statusBarBackground == null) {
        break missingId;
      }
      id = R.id.IVHeaderBackTV;
      ImageView IVHeaderBackTV = rootView.findViewById(id);
      if (IVHeaderBackTV == null) {
        break missingId;
      }
      id = R.id.initialsText;
      TextView initialsText = rootView.findViewById(id);
      if (initialsText == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.emailText;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }
      id = R.id.CLMobileNumberView;
      View CLMobileNumberViewView = rootView.findViewById(id);
      if (CLMobileNumberViewView == null) {
        break missingId;
      }
      // Each row binding is built right after its container is found, so the rows before a missing
      // id are bound before the exception.
      ItemProfileRowBinding CLMobileNumberView = ItemProfileRowBinding.bind(CLMobileNumberViewView);
      id = R.id.CLDOBView;
      View CLDOBViewView = rootView.findViewById(id);
      if (CLDOBViewView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLDOBView = ItemProfileRowBinding.bind(CLDOBViewView);
      id = R.id.CLEmailView;
      View CLEmailViewView = rootView.findViewById(id);
      if (CLEmailViewView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLEmailView = ItemProfileRowBinding.bind(CLEmailViewView);
      id = R.id.CLAadharView;
      View CLAadharViewView = rootView.findViewById(id);
      if (CLAadharViewView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLAadharView = ItemProfileRowBinding.bind(CLAadharViewView);
      id = R.id.CLBankAccountView;
      View CLBankAccountViewView = rootView.findViewById(id);
      if (CLBankAccountViewView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLBankAccountView = ItemProfileRowBinding.bind(CLBankAccountViewView);
      id = R.id.CLDemographicViewDetails;
      View CLDemographicViewDetailsView = rootView.findViewById(id);
      if (CLDemographicViewDetailsView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLDemographicViewDetails = ItemProfileRowBinding.bind(CLDemographicViewDetailsView);
      id = R.id.CLWorkFlowView;
      View CLWorkFlowViewView = rootView.findViewById(id);
      if (CLWorkFlowViewView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLWorkFlowView = ItemProfileRowBinding.bind(CLWorkFlowViewView);
      id = R.id.CLLogOutView;
      View CLLogOutViewView = rootView.findViewById(id);
      if (CLLogOutViewView == null) {
        break missingId;
      }
      ItemProfileRowBinding CLLogOutView = ItemProfileRowBinding.bind(CLLogOutViewView);
      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = rootView.findViewById(id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProfileBinding((ConstraintLayout) rootView, statusBarBackground, IVHeaderBackTV, initialsText, nameText, phoneText, emailText, CLMobileNumberView, CLDOBView, CLEmailView, CLAadharView, CLBankAccountView, CLDemographicViewDetails, CLWorkFlowView, CLLogOutView, tvTermsAndCondition, tvVersion);
    }
    // getResourceName gives the full name, in the form package:id/name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
