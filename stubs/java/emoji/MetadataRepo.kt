// Stand-in for emoji2's MetadataRepo (renamed emoji.MetadataRepo; its constructor is private in the served
// emoji2), from its callers in app/tasks3/DispatchRunnable.kt.
package emoji

import android.graphics.Typeface
import androidx.emoji2.text.flatbuffer.MetadataList

/** The emoji font [typeface] and the emoji [metadataList] read from it. */
class MetadataRepo(@JvmField val typeface: Typeface, @JvmField val metadataList: MetadataList)
