package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * In-app page URLs.
 */
data class InAppURLsData(

    @Expose
    @SerializedName("privacyPolicyUrl")
    var privacyPolicyUrl: String? = null,

    @Expose
    @SerializedName("termsAndConditionsUrl")
    var termsAndConditionsUrl: String? = null,

    @Expose
    @SerializedName("aboutUsUrl")
    var aboutUsUrl: String? = null,

    @Expose
    @SerializedName("grievanceRedressalPolicyUrl")
    var grievanceRedressalPolicyUrl: String? = null,

    @Expose
    @SerializedName("contactUsUrl")
    var contactUsUrl: String? = null,

    @Expose
    @SerializedName("faqUrl")
    var faqUrl: String? = null,

    @Expose
    @SerializedName("lendingPartnerUrl")
    var lendingPartnerUrl: String? = null,

    @Expose
    @SerializedName("deleteAccountUrl")
    var deleteAccountUrl: String? = null
)
