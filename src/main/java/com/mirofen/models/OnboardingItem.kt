/*
 * Pairs an integer image resource with a title for one onboarding entry.
 */
package com.mirofen.models

data class OnboardingItem(
    val imageRes: Int,
    val title: String
)
