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

    // Members called by app/tasks3/DispatchRunnable.kt (kind 12, createMetadata)

    /** The lock for [e0]. */
    @JvmField
    val a0: Any = Any()

    /** The load callback, while a load is wanted. */
    @JvmField
    var e0: app.emoji.LoadCallback? = null

    /**
     * retrieveFontInfo(): the first font the provider returns for [Y]; any failure of the provider
     * throws.
     */
    fun b(): androidx.core.provider.FontsContractCompat.FontInfo {
        val result = androidx.core.provider.FontsContractCompat.fetchFonts(X, null, Y)
        if (result.statusCode != 0) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts == null || fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    /** cleanUp(): the load is over, so the callback is dropped. */
    fun a() {
        // Only the callback is dropped; the library's cleanUp also unregisters its observer and
        // clears the executor.
        synchronized(a0) {
            e0 = null
        }
    }

    // Members called by app/callbacks/DeferredRunnable.kt (kind 12)

    /** The executor the load runs on, set under [a0]. */
    @JvmField
    var c0: java.util.concurrent.Executor? = null
}
