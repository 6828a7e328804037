// Stand-in for Compose's FontListFontFamilyTypefaceAdapter (renamed): its handler that drops the
// exceptions of asynchronous font loads.
package typeface

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TypefaceAdapter {
    companion object {
        @JvmField
        val errorHandler: CoroutineContext = CoroutineExceptionHandler { _, _ -> }
    }
}
