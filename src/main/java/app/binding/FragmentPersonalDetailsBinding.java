package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout fragment_personal_details.xml: its root and the views that the code uses. */
public final class FragmentPersonalDetailsBinding {
  private final ConstraintLayout rootView;

  public final EditText etEmail;

  public final Button btnVerifyEmail;

  public final Spinner spMaritalStatus;

  public final Spinner spEmploymentType;

  public final Spinner spIncome;

  public final Spinner spApplication;

  public final EditText etReferenceName;

  public final Spinner spRelation;

  public final Spinner referenceRelationSpinner;

  public final EditText etReferenceMobile;

  public final CheckBox cbTerms;

  public final CheckBox cbPrivacyPolicy;

  public final Button btnSubmit;

  /**
   * Private, so bind() is the only way to build one, and then every view field is non-null.
   */
  private FragmentPersonalDetailsBinding(ConstraintLayout rootView, EditText etEmail, Button btnVerifyEmail, Spinner spMaritalStatus, Spinner spEmploymentType, Spinner spIncome, Spinner spApplication, EditText etReferenceName, Spinner spRelation, Spinner referenceRelationSpinner, EditText etReferenceMobile, CheckBox cbTerms, CheckBox cbPrivacyPolicy, Button btnSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.btnVerifyEmail = btnVerifyEmail;
    this.spMaritalStatus = spMaritalStatus;
    this.spEmploymentType = spEmploymentType;
    this.spIncome = spIncome;
    this.spApplication = spApplication;
    this.etReferenceName = etReferenceName;
    this.spRelation = spRelation;
    this.referenceRelationSpinner = referenceRelationSpinner;
    this.etReferenceMobile = etReferenceMobile;
    this.cbTerms = cbTerms;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.btnSubmit = btnSubmit;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPersonalDetailsBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout params in the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentPersonalDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind() always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPersonalDetailsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. The
    // lookups run in field order, from etEmail to btnSubmit.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.btnVerifyEmail;
      Button btnVerifyEmail = rootView.findViewById(id);
      if (btnVerifyEmail == null) {
        break missingId;
      }
      id = R.id.spMaritalStatus;
      Spinner spMaritalStatus = rootView.findViewById(id);
      if (spMaritalStatus == null) {
        break missingId;
      }
      id = R.id.spEmploymentType;
      Spinner spEmploymentType = rootView.findViewById(id);
      if (spEmploymentType == null) {
        break missingId;
      }
      id = R.id.spIncome;
      Spinner spIncome = rootView.findViewById(id);
      if (spIncome == null) {
        break missingId;
      }
      id = R.id.spApplication;
      Spinner spApplication = rootView.findViewById(id);
      if (spApplication == null) {
        break missingId;
      }
      id = R.id.etReferenceName;
      EditText etReferenceName = rootView.findViewById(id);
      if (etReferenceName == null) {
        break missingId;
      }
      id = R.id.spRelation;
      Spinner spRelation = rootView.findViewById(id);
      if (spRelation == null) {
        break missingId;
      }
      // A second relation spinner, separate from spRelation. Both must exist in the layout.
      id = R.id.referenceRelationSpinner;
      Spinner referenceRelationSpinner = rootView.findViewById(id);
      if (referenceRelationSpinner == null) {
        break missingId;
      }
      id = R.id.etReferenceMobile;
      EditText etReferenceMobile = rootView.findViewById(id);
      if (etReferenceMobile == null) {
        break missingId;
      }
      id = R.id.cbTerms;
      CheckBox cbTerms = rootView.findViewById(id);
      if (cbTerms == null) {
        break missingId;
      }
      id = R.id.cbPrivacyPolicy;
      CheckBox cbPrivacyPolicy = rootView.findViewById(id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPersonalDetailsBinding((ConstraintLayout) rootView, etEmail, btnVerifyEmail, spMaritalStatus, spEmploymentType, spIncome, spApplication, etReferenceName, spRelation, referenceRelationSpinner, etReferenceMobile, cbTerms, cbPrivacyPolicy, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
