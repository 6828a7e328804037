// Stands in for Kotlin's kotlin.text.StringsKt (isBlank, trim) under the renamed name the click
// handler calls.
package app.utils

/** Blank checks and trimming, as kotlin.text does them. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()
}
