// Stands in for emoji2's UnprecomputeTextOnModificationSpannable under its obfuscated name; it hands on to SpannableStringBuilder.
package androidx.emoji2.text

import android.text.SpannableStringBuilder

/** A spannable copy of a text that spans can be set on. */
class w_2(text: CharSequence) : SpannableStringBuilder(text)
