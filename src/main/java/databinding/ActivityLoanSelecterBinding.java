package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.mirofen.R;

/** View binding of layout activity_loan_selecter.xml: its root and the views that the code uses. */
public final class ActivityLoanSelecterBinding {
  /**
   * Kept private so callers reach the root only through getRoot(), typed as the layout's
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView tvTitle;

  public final TextView tvAmount;

  public final TextView tvTenureTitle;

  public final TextView tvTenure;

  public final TextView tvInterestTitle;

  public final TextView tvInterest;

  public final TextView tvDisbursable;

  public final TextView tvDueDate;

  public final TextView tvEmi;

  public final TextView tvViewSummary;

  public final Button btnSummary;

  /**
   * A ConstraintLayout nested inside the root; it is distinct from rootView.
   */
  public final ConstraintLayout contentLayout;

  public final MaterialCardView loanAgreementCard;

  public final ImageView toggleIcon;

  public final LinearLayout collapsedLayout;

  public final LinearLayout expandedLayout;

  public final Button kfaButton;

  public final Button sanctionLetterButton;

  public final CheckBox cbConsent;

  public final Button btnSubmit;

  public final Button btnContinue;

  public final ProgressBar loaderView;

  /**
   * All 22 views are required and non-null once built, so callers never need to null-check a
   * field.
   */
  private ActivityLoanSelecterBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvAmount, TextView tvTenureTitle, TextView tvTenure, TextView tvInterestTitle, TextView tvInterest, TextView tvDisbursable, TextView tvDueDate, TextView tvEmi, TextView tvViewSummary, Button btnSummary, ConstraintLayout contentLayout, MaterialCardView loanAgreementCard, ImageView toggleIcon, LinearLayout collapsedLayout, LinearLayout expandedLayout, Button kfaButton, Button sanctionLetterButton, CheckBox cbConsent, Button btnSubmit, Button btnContinue, ProgressBar loaderView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvAmount = tvAmount;
    this.tvTenureTitle = tvTenureTitle;
    this.tvTenure = tvTenure;
    this.tvInterestTitle = tvInterestTitle;
    this.tvInterest = tvInterest;
    this.tvDisbursable = tvDisbursable;
    this.tvDueDate = tvDueDate;
    this.tvEmi = tvEmi;
    this.tvViewSummary = tvViewSummary;
    this.btnSummary = btnSummary;
    this.contentLayout = contentLayout;
    this.loanAgreementCard = loanAgreementCard;
    this.toggleIcon = toggleIcon;
    this.collapsedLayout = collapsedLayout;
    this.expandedLayout = expandedLayout;
    this.kfaButton = kfaButton;
    this.sanctionLetterButton = sanctionLetterButton;
    this.cbConsent = cbConsent;
    this.btnSubmit = btnSubmit;
    this.btnContinue = btnContinue;
    this.loaderView = loaderView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoanSelecterBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to apply to and are dropped.
    return inflate(inflater, null, false);
  }

  public static ActivityLoanSelecterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root and bind() can cast
    // it. The parent is passed so the root's layout params are still made for it.
    View root = inflater.inflate(R.layout.activity_loan_selecter, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup starts at the root and searches its whole subtree, so views inside contentLayout
   * or loanAgreementCard are found from here. If two views share an id, the first one found in the
   * traversal wins, which may not be the one intended.
   */
  public static ActivityLoanSelecterBinding bind(View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so when a view is missing the break leaves id at
    // that view. Only the first missing view is reported, in the order of the checks below; adding
    // a view means adding a check, a field and a constructor argument in the same order.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvTenureTitle;
      TextView tvTenureTitle = rootView.findViewById(id);
      if (tvTenureTitle == null) {
        break missingId;
      }
      id = R.id.tvTenure;
      TextView tvTenure = rootView.findViewById(id);
      if (tvTenure == null) {
        break missingId;
      }
      id = R.id.tvInterestTitle;
      TextView tvInterestTitle = rootView.findViewById(id);
      if (tvInterestTitle == null) {
        break missingId;
      }
      id = R.id.tvInterest;
      TextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }
      id = R.id.tvDisbursable;
      TextView tvDisbursable = rootView.findViewById(id);
      if (tvDisbursable == null) {
        break missingId;
      }
      id = R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }
      id = R.id.tvEmi;
      TextView tvEmi = rootView.findViewById(id);
      if (tvEmi == null) {
        break missingId;
      }
      id = R.id.tvViewSummary;
      TextView tvViewSummary = rootView.findViewById(id);
      if (tvViewSummary == null) {
        break missingId;
      }
      id = R.id.btnSummary;
      Button btnSummary = rootView.findViewById(id);
      if (btnSummary == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.loanAgreementCard;
      MaterialCardView loanAgreementCard = rootView.findViewById(id);
      if (loanAgreementCard == null) {
        break missingId;
      }
      id = R.id.toggleIcon;
      ImageView toggleIcon = rootView.findViewById(id);
      if (toggleIcon == null) {
        break missingId;
      }
      id = R.id.collapsedLayout;
      LinearLayout collapsedLayout = rootView.findViewById(id);
      if (collapsedLayout == null) {
        break missingId;
      }
      id = R.id.expandedLayout;
      LinearLayout expandedLayout = rootView.findViewById(id);
      if (expandedLayout == null) {
        break missingId;
      }
      id = R.id.kfaButton;
      Button kfaButton = rootView.findViewById(id);
      if (kfaButton == null) {
        break missingId;
      }
      id = R.id.sanctionLetterButton;
      Button sanctionLetterButton = rootView.findViewById(id);
      if (sanctionLetterButton == null) {
        break missingId;
      }
      id = R.id.cbConsent;
      CheckBox cbConsent = rootView.findViewById(id);
      if (cbConsent == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.loaderView;
      ProgressBar loaderView = rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }
      // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityLoanSelecterBinding((ConstraintLayout) rootView, tvTitle, tvAmount, tvTenureTitle, tvTenure, tvInterestTitle, tvInterest, tvDisbursable, tvDueDate, tvEmi, tvViewSummary, btnSummary, contentLayout, loanAgreementCard, toggleIcon, collapsedLayout, expandedLayout, kfaButton, sanctionLetterButton, cbConsent, btnSubmit, btnContinue, loaderView);
    }
    // getResourceName gives the full package:type/name form, so a lost btnContinue reads
    // "com.mirofen:id/btnContinue".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind here rather than leaving a null field to fail later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
