/*
 * Request body that carries an optional PAN value, which Gson writes under the key pan.
 */
package com.mirofen.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePANRequest(
    @Expose
    @SerializedName("pan")
    var pan:String? = null
)
