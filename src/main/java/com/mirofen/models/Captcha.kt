/*
 * Gson-mapped captcha payload: an image string and an integer length, each null when absent.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Captcha(
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("length")
    var length: Int? = null
)
