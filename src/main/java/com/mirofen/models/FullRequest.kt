/*
 * Bundles one CustomerData with one ApplicationData, both required.
 */
package com.mirofen.models

data class FullRequest(
    val customer: CustomerData,
    val application: ApplicationData)
