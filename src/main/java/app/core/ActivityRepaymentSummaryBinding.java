package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mirofen.R;

/** View binding of layout fragment_personal_details.xml: its root and the views that the code uses. */
public final class ActivityRepaymentSummaryBinding {
  /**
   * The root, cast in bind; it is not looked up by id, so no null check covers it.
   */
  private final ConstraintLayout rootView;

  /**
   * All fields are final and set once by the constructor; none is ever null, because bind refuses
   * to build an instance with a missing view.
   */
  public final Button loginButtonToolbar;

  public final TextView tvMainContent;

  public final TextView tvInfoText;

  public final TextView tvDob;

  public final EditText edDob;

  public final TextView tvAssetAge;

  public final EditText edMaskedName;

  public final TextView tvAgeValue;

  public final EditText edPan;

  public final TextView tvResidenceCity;

  public final EditText edEmail;

  public final TextView tvAccruedInterest;

  public final Spinner spGender;

  public final TextView tvInterestValue;

  public final Spinner spMaritalStatus;

  public final TextView tvAlternateNumber;

  public final Spinner spFather;

  public final TextView tvProfessionalAge;

  public final Spinner spSpouseName;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  public final View lineTvProfessionalIncome;

  public final TextView tvNote;

  public final Spinner spPersonalIncome;

  /**
   * Assigned from a generic lookup: if the id sits on a view of another class, bind throws
   * ClassCastException instead of naming the id.
   */
  public final ConstraintLayout linearProfessional;

  public final EditText edProfessionalTitle;

  public final Spinner spOrganization;

  public final View lineTvOrganization;

  public final TextView tvLoanRecovery;

  public final CheckBox checkboxRecovery;

  public final CheckBox checkboxAnnualIncome;

  public final TextView tvTermCondition;

  public final Button termsCondition;

  public final CardView buttonAdvance;

  /**
   * Private: instances come only from bind, after all 32 views are found.
   */
  private ActivityRepaymentSummaryBinding(ConstraintLayout rootView, Button loginButtonToolbar, TextView tvMainContent, TextView tvInfoText, TextView tvDob, EditText edDob, TextView tvAssetAge, EditText edMaskedName, TextView tvAgeValue, EditText edPan, TextView tvResidenceCity, EditText edEmail, TextView tvAccruedInterest, Spinner spGender, TextView tvInterestValue, Spinner spMaritalStatus, TextView tvAlternateNumber, Spinner spFather, TextView tvProfessionalAge, Spinner spSpouseName, View lineTvProfessionalIncome, TextView tvNote, Spinner spPersonalIncome, ConstraintLayout linearProfessional, EditText edProfessionalTitle, Spinner spOrganization, View lineTvOrganization, TextView tvLoanRecovery, CheckBox checkboxRecovery, CheckBox checkboxAnnualIncome, TextView tvTermCondition, Button termsCondition, CardView buttonAdvance) {
    this.rootView = rootView;
    this.loginButtonToolbar = loginButtonToolbar;
    this.tvMainContent = tvMainContent;
    this.tvInfoText = tvInfoText;
    this.tvDob = tvDob;
    this.edDob = edDob;
    this.tvAssetAge = tvAssetAge;
    this.edMaskedName = edMaskedName;
    this.tvAgeValue = tvAgeValue;
    this.edPan = edPan;
    this.tvResidenceCity = tvResidenceCity;
    this.edEmail = edEmail;
    this.tvAccruedInterest = tvAccruedInterest;
    this.spGender = spGender;
    this.tvInterestValue = tvInterestValue;
    this.spMaritalStatus = spMaritalStatus;
    this.tvAlternateNumber = tvAlternateNumber;
    this.spFather = spFather;
    this.tvProfessionalAge = tvProfessionalAge;
    this.spSpouseName = spSpouseName;
    this.lineTvProfessionalIncome = lineTvProfessionalIncome;
    this.tvNote = tvNote;
    this.spPersonalIncome = spPersonalIncome;
    this.linearProfessional = linearProfessional;
    this.edProfessionalTitle = edProfessionalTitle;
    this.spOrganization = spOrganization;
    this.lineTvOrganization = lineTvOrganization;
    this.tvLoanRecovery = tvLoanRecovery;
    this.checkboxRecovery = checkboxRecovery;
    this.checkboxAnnualIncome = checkboxAnnualIncome;
    this.tvTermCondition = tvTermCondition;
    this.termsCondition = termsCondition;
    this.buttonAdvance = buttonAdvance;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRepaymentSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRepaymentSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // bind then needs every one of the 32 ids in fragment_personal_details; the inflater is told
    // not to attach so it returns this root.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the single-argument inflate passes null with attachToParent
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRepaymentSummaryBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it is the id of the first view missing.
    int id;
    // Lookups run in field order and the first miss ends the block; with several views missing,
    // only the first is reported.
    missingId: {
      id = R.id.login_button_toolbar;
      Button loginButtonToolbar = rootView.findViewById(id);
      if (loginButtonToolbar == null) {
        break missingId;
      }
      id = R.id.tv_main_content;
      TextView tvMainContent = rootView.findViewById(id);
      if (tvMainContent == null) {
        break missingId;
      }
      id = R.id.tv_info_text;
      TextView tvInfoText = rootView.findViewById(id);
      if (tvInfoText == null) {
        break missingId;
      }
      id = R.id.tv_dob;
      TextView tvDob = rootView.findViewById(id);
      if (tvDob == null) {
        break missingId;
      }
      id = R.id.ed_dob;
      EditText edDob = rootView.findViewById(id);
      if (edDob == null) {
        break missingId;
      }
      id = R.id.tv_asset_age;
      TextView tvAssetAge = rootView.findViewById(id);
      if (tvAssetAge == null) {
        break missingId;
      }
      id = R.id.ed_masked_name;
      EditText edMaskedName = rootView.findViewById(id);
      if (edMaskedName == null) {
        break missingId;
      }
      id = R.id.tv_age_value;
      TextView tvAgeValue = rootView.findViewById(id);
      if (tvAgeValue == null) {
        break missingId;
      }
      id = R.id.ed_pan;
      EditText edPan = rootView.findViewById(id);
      if (edPan == null) {
        break missingId;
      }
      id = R.id.tv_residence_city;
      TextView tvResidenceCity = rootView.findViewById(id);
      if (tvResidenceCity == null) {
        break missingId;
      }
      id = R.id.ed_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }
      id = R.id.tv_accrued_interest;
      TextView tvAccruedInterest = rootView.findViewById(id);
      if (tvAccruedInterest == null) {
        break missingId;
      }
      id = R.id.sp_gender;
      Spinner spGender = rootView.findViewById(id);
      if (spGender == null) {
        break missingId;
      }
      id = R.id.tv_interest_value;
      TextView tvInterestValue = rootView.findViewById(id);
      if (tvInterestValue == null) {
        break missingId;
      }
      id = R.id.sp_marital_status;
      Spinner spMaritalStatus = rootView.findViewById(id);
      if (spMaritalStatus == null) {
        break missingId;
      }
      id = R.id.tv_alternate_number;
      TextView tvAlternateNumber = rootView.findViewById(id);
      if (tvAlternateNumber == null) {
        break missingId;
      }
      id = R.id.sp_father;
      Spinner spFather = rootView.findViewById(id);
      if (spFather == null) {
        break missingId;
      }
      id = R.id.tv_professional_age;
      TextView tvProfessionalAge = rootView.findViewById(id);
      if (tvProfessionalAge == null) {
        break missingId;
      }
      id = R.id.sp_spouse_name;
      Spinner spSpouseName = rootView.findViewById(id);
      if (spSpouseName == null) {
        break missingId;
      }
      id = R.id.line_tv_professional_income;
      View lineTvProfessionalIncome = rootView.findViewById(id);
      if (lineTvProfessionalIncome == null) {
        break missingId;
      }
      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }
      id = R.id.sp_personal_income;
      Spinner spPersonalIncome = rootView.findViewById(id);
      if (spPersonalIncome == null) {
        break missingId;
      }
      id = R.id.linear_professional;
      ConstraintLayout linearProfessional = rootView.findViewById(id);
      if (linearProfessional == null) {
        break missingId;
      }
      id = R.id.ed_professional_title;
      EditText edProfessionalTitle = rootView.findViewById(id);
      if (edProfessionalTitle == null) {
        break missingId;
      }
      id = R.id.sp_organization;
      Spinner spOrganization = rootView.findViewById(id);
      if (spOrganization == null) {
        break missingId;
      }
      id = R.id.line_tv_organization;
      View lineTvOrganization = rootView.findViewById(id);
      if (lineTvOrganization == null) {
        break missingId;
      }
      id = R.id.tv_loan_recovery;
      TextView tvLoanRecovery = rootView.findViewById(id);
      if (tvLoanRecovery == null) {
        break missingId;
      }
      id = R.id.checkboxRecovery;
      CheckBox checkboxRecovery = rootView.findViewById(id);
      if (checkboxRecovery == null) {
        break missingId;
      }
      id = R.id.checkboxAnnualIncome;
      CheckBox checkboxAnnualIncome = rootView.findViewById(id);
      if (checkboxAnnualIncome == null) {
        break missingId;
      }
      id = R.id.tv_term_condition;
      TextView tvTermCondition = rootView.findViewById(id);
      if (tvTermCondition == null) {
        break missingId;
      }
      id = R.id.terms_condition;
      Button termsCondition = rootView.findViewById(id);
      if (termsCondition == null) {
        break missingId;
      }
      id = R.id.button_advance;
      CardView buttonAdvance = rootView.findViewById(id);
      if (buttonAdvance == null) {
        break missingId;
      }
      // Reached only when all 32 lookups succeed; the layout's root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityRepaymentSummaryBinding((ConstraintLayout) rootView, loginButtonToolbar, tvMainContent, tvInfoText, tvDob, edDob, tvAssetAge, edMaskedName, tvAgeValue, edPan, tvResidenceCity, edEmail, tvAccruedInterest, spGender, tvInterestValue, spMaritalStatus, tvAlternateNumber, spFather, tvProfessionalAge, spSpouseName, lineTvProfessionalIncome, tvNote, spPersonalIncome, linearProfessional, edProfessionalTitle, spOrganization, lineTvOrganization, tvLoanRecovery, checkboxRecovery, checkboxAnnualIncome, tvTermCondition, termsCondition, buttonAdvance);
    }
    // Gives the name in package:type/entry form, so the message shows which id of this layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception: a layout missing any required view fails here at bind, before a
    // screen can touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
