/*
 * Plain holder of one reference contact: name, relation and mobile number as text.
 */
package com.mirofen.models

data class References(
    val name: String,
    val relation: String,
    val mobileNumber: String
)
