// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (obfuscated), from its callers in
// CompatUtils.kt.
package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontRequest

/** Loads emoji metadata from a font provider: the context and the font request. */
class o(context: Context, request: FontRequest) {
    @JvmField
    val X: Context = context.applicationContext

    @JvmField
    val Y: FontRequest = request
}
