package com.mirofen.models

/**
 * Data class to hold permission information
 */
data class PermissionItem(
    val title: String,
    val description: String
)
