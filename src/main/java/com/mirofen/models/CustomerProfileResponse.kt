package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of /customer/profile; responseCode 0 means the profile in response is filled.
 */
data class CustomerProfileResponse(
    @Expose
    @SerializedName("responseCode")
    var responseCode: Int? = null,
    @Expose
    @SerializedName("responseMessage")
    var responseMessage: String? = null,
    @Expose
    @SerializedName("response")
    var response: Profile? = null
) {
    /** Name, email and phone shown on the profile screen; the rest ActivityProfile keeps. */
    data class Profile(
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("email")
        var email: String? = null,
        @Expose
        @SerializedName("countryCode")
        var countryCode: String? = null,
        @Expose
        @SerializedName("phone")
        var phone: String? = null,
        @Expose
        @SerializedName("firstName")
        var firstName: String? = null,
        @Expose
        @SerializedName("mobileNumber")
        var mobileNumber: String? = null,
        @Expose
        @SerializedName("dateOfBirth")
        var dateOfBirth: String? = null,
        @Expose
        @SerializedName("currentAddress")
        var currentAddress: String? = null,
        @Expose
        @SerializedName("currentPincode")
        var currentPincode: String? = null,
        @Expose
        @SerializedName("currentPostOffice")
        var currentPostOffice: String? = null,
        @Expose
        @SerializedName("currentState")
        var currentState: String? = null
    )
}
