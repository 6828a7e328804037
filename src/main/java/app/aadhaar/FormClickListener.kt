/*
 * Handles clicks on the personal details form in one of two modes fixed at construction. In mode 0
 * it checks that the email is verified, checks both consent boxes, the text fields and the spinner
 * selections, then builds a FullRequest and passes it to the fragment's view model. In any other
 * mode it sends the typed email for verification. Both paths read fragment.binding with !!, so a
 * click must arrive while the fragment's view exists. Each path disables its own button before
 * calling the view model, and nothing here turns it back on.
 */
package app.aadhaar

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentPersonalDetailsBinding
import com.google.android.material.snackbar.Snackbar
import com.mirofen.R
import com.mirofen.models.AnnualIncomeData
import com.mirofen.models.ApplicationData
import com.mirofen.models.CustomerData
import com.mirofen.models.EmploymentTypeItem
import com.mirofen.models.FullRequest
import com.mirofen.models.IncomeValue
import com.mirofen.models.MaritalStatusItem
import com.mirofen.models.MonthlyIncomeRangeItem
import com.mirofen.models.References
import com.mirofen.utils.PhoneValidator

/**
 * Click handler for the personal details form: [mType] 0 submits the form,
 * any other value starts the email verification.
 */
class FormClickListener(
    private val fragment: PersonalDetailsFragment,
    private val mType: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mType == 0) {
            // Until isEmailVerified is true, nothing on the form is read and only the snackbar in
            // the else branch is shown.
            if (fragment.isEmailVerified) {
                val binding: FragmentPersonalDetailsBinding = fragment.binding!!
                // The terms box is tested before the privacy box, so with both unchecked the user
                // sees a single snackbar.
                val isTandCChecked = (binding.cbTerms as CheckBox).isChecked
                val isPpChecked = (binding.cbPrivacyPolicy as CheckBox).isChecked

                if (!isTandCChecked) {
                    fragment.showSnackbar(fragment.resources.getString(R.string.agree_to_tnc))
                } else if (!isPpChecked) {
                    fragment.showSnackbar(fragment.resources.getString(R.string.agree_to_tnc))
                } else {
                    // Values are trimmed, so a field holding only spaces counts as empty in the
                    // checks below.
                    val referenceMobile = (binding.etReferenceMobile as EditText).text.toString().trim()
                    val email = (binding.etEmail as EditText).text.toString().trim()
                    val referenceName = (binding.etReferenceName as EditText).text.toString().trim()

                    // Fields are checked in a fixed order (email, reference name, reference mobile)
                    // and only the first empty one gets an error.
                    if (email.isEmpty()) {
                        binding.etEmail.error = fragment.resources.getString(R.string.error_enter_email)
                    } else if (referenceName.isEmpty()) {
                        binding.etReferenceName.error = fragment.resources.getString(R.string.error_enter_pin)
                    } else if (referenceMobile.isEmpty()) {
                        binding.etReferenceMobile.error = fragment.resources.getString(R.string.error_enter_family_mobile)
                    } else if (PhoneValidator.isValidPhone(referenceMobile)) {
                        val idxAnnualIncome = (binding.spIncome as Spinner).selectedItemPosition
                        val idxMaritalStatus = (binding.spMaritalStatus as Spinner).selectedItemPosition
                        val idxTypeOfEmployment = (binding.spEmploymentType as Spinner).selectedItemPosition

                        // A spinner with no selection reports -1, so out-of-range positions show a
                        // message and stop before any list is indexed.
                        if (idxAnnualIncome < 0 || idxAnnualIncome >= (fragment.incomeRangeItems?.size ?: 0)) {
                            fragment.showSnackbar("Invalid income range selected")
                            return
                        }
                        if (idxMaritalStatus < 0 || idxMaritalStatus >= (fragment.maritalStatusItems?.size ?: 0)) {
                            fragment.showSnackbar("Invalid marital status selected")
                            return
                        }
                        if (idxTypeOfEmployment < 0 || idxTypeOfEmployment >= (fragment.employmentTypeItems?.size ?: 0)) {
                            fragment.showSnackbar("Invalid employment type selected")
                            return
                        }

                        (binding.btnSubmit as Button).isEnabled = false

                        // The !! and the indexing rely on the three checks above, which return
                        // early for a null list or an out-of-range position; each cast expects its
                        // list to hold that item type.
                        val annualIncomeRangeItem = fragment.incomeRangeItems!![idxAnnualIncome] as MonthlyIncomeRangeItem
                        val maritalStatusItem = fragment.maritalStatusItems!![idxMaritalStatus] as MaritalStatusItem
                        val typeOfEmploymentItem = fragment.employmentTypeItems!![idxTypeOfEmployment] as EmploymentTypeItem

                        // Income is sent as a RANGE built from the selected item's min and max,
                        // and the employment and marital values come from their items' type.
                        val customerData = CustomerData(
                            email,
                            typeOfEmploymentItem.type,
                            AnnualIncomeData(
                                "RANGE",
                                IncomeValue(
                                    min = annualIncomeRangeItem.min,
                                    max = annualIncomeRangeItem.max,
                                ),
                            ),
                            maritalStatusItem.type,
                        )

                        // When no relation is selected, an empty string is sent instead of the
                        // call failing.
                        val referenceOfGuarantorRelation: String =
                            (binding.spRelation as Spinner).selectedItem?.toString() ?: ""

                        // The request carries one reference, built from the trimmed name, the
                        // relation text and the trimmed mobile.
                        val references = listOf(
                            References(
                                referenceName,
                                referenceOfGuarantorRelation,
                                referenceMobile,
                            ))

                        val loanPurpose: String =
                            (binding.spApplication as Spinner).selectedItem?.toString() ?: ""

                        // The fragment's authToken is passed as is and may be null; the submit
                        // button stays disabled after this call.
                        fragment.viewModel.updatePersonalInfo(
                            fragment.authToken,
                            FullRequest(
                                customerData,
                                ApplicationData(
                                    loanPurpose,
                                    references,
                                ),
                            )
                        )
                    } else {
                        val message = fragment.resources.getString(R.string.error_enter_valid_family_mobile)
                        val root = binding.root as ConstraintLayout
                        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
                    }
                }
            } else {
                fragment.showSnackbar(
                    fragment.resources.getString(R.string.enter_links_to_personal_info)
                )
            }
        } else {
            // Email verification
            val binding: FragmentPersonalDetailsBinding = fragment.binding!!

            // Unlike the submit path, this value is not trimmed, so surrounding spaces are sent as
            // typed; isBlank still rejects input that is only whitespace.
            val emailDesc = (binding.etEmail as EditText).text.toString()

            if (emailDesc.isBlank()) {
                fragment.showSnackbar(fragment.resources.getString(R.string.error_enter_email))
            } else {
                (binding.btnVerifyEmail as Button).isEnabled = false
                // The button is disabled before the request starts, so further taps on it can't
                // send another verification while this one runs.
                fragment.loadingDialog.show()
                fragment.viewModel.emailValidation(fragment.authToken, emailDesc)
            }
        }
    }
}
