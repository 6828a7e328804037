package com.mirofen.utils

/**
 * One clickable part of a text: the words to find, their colour and what a tap does.
 */
data class ClickableItem(
    val text: String,
    val color: Int,
    val onClick: () -> Any?
)
