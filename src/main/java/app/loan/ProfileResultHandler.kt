/*
 * Applies profile-screen API results to ActivityProfile, with the behaviour chosen by the action
 * given at construction. Action 0 stores the in-app link URLs. Any other action fills the name,
 * initials, email and phone views and then calls getInAppURLs with the activity's token. Both
 * branches dismiss the loading dialog on success or error, ignore LoadingState, and change nothing
 * on the screen when responseCode is not 0.
 */
package app.loan

import functions.OneArgFunction
import app.network.ApiResult
import app.network.ErrorResult
import app.network.LoadingState
import app.network.SuccessResult
import com.mirofen.models.CustomerProfileResponse
import com.mirofen.models.InAppURLResponse
import com.mirofen.ui.ActivityProfile

class ProfileResultHandler(
    @JvmField val host: ActivityProfile,
    @JvmField val action: Int,
) : OneArgFunction {
    override fun invoke(p1: Any?): Any = when (action) {
        0 -> {
            val activity = host
            val state = (p1 as ApiResult<*>)
            when (state) {
                is SuccessResult -> {
                    activity.loadingDialog.dismiss()
                    // With responseCode 0 every URL field is reassigned, becoming null when data
                    // is null.
                    if ((state.data as InAppURLResponse).responseCode == 0) {
                        val data = state.data.data
                        activity.privacyUrl = data?.privacyPolicyUrl
                        activity.termsUrl = data?.termsAndConditionsUrl
                        activity.aboutUrl = data?.aboutUsUrl
                        activity.grievanceUrl = data?.grievanceRedressalPolicyUrl
                        activity.contactUrl = data?.contactUsUrl
                        activity.faqUrl = data?.faqUrl
                        activity.partnerUrl = data?.lendingPartnerUrl
                        activity.deleteUrl = data?.deleteAccountUrl
                    }
                }
                is LoadingState -> {}
                is ErrorResult -> {
                    activity.loadingDialog.dismiss()
                }
            }
            Unit
        }

        else -> {
            val activity = host
            val state = (p1 as ApiResult<*>)
            when (state) {
                is SuccessResult -> {
                    activity.loadingDialog.dismiss()
                    if ((state.data as CustomerProfileResponse).responseCode == 0) {
                        val binding = activity.binding
                        binding.nameText.text = state.data.response?.name.toString()
                        // Splitting on runs of whitespace after trim turns "  alpha  beta gamma "
                        // into alpha, beta and gamma, which gives initials "AG".
                        val initials = (state.data.response?.name.toString())
                            .trim()
                            .split("\\s+".toRegex())
                        binding.initialsText.text = when {
                            // An empty name splits into one empty string, so this guard keeps
                            // first() from throwing on it.
                            initials.isEmpty() || initials[0].isEmpty() -> ""
                            initials.size == 1 -> initials[0].first().uppercaseChar().toString()
                            else ->
                                "${initials.first().first().uppercaseChar()}${initials.last().first().uppercaseChar()}"
                        }
                        binding.emailText.text = state.data.response?.email.toString()
                        // The two parts are joined with no separator, so "+91" and "12345" show as
                        // "+9112345".
                        binding.phoneText.text =
                            state.data.response?.countryCode +
                                state.data.response?.phone
                        // This runs only after a profile success with responseCode 0.
                        activity.viewModel.getInAppURLs(activity.token)
                    }
                }
                is LoadingState -> {}
                is ErrorResult -> {
                    activity.loadingDialog.dismiss()
                }
            }
            Unit
        }
    }
}
