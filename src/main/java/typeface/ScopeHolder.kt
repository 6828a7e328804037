/*
 * Holds a shared context, a TypefaceAdapter and a TaggedHolder. On construction it builds a scope
 * from the adapter's error handler, the font cache dispatcher, an empty context and an
 * IndependentJob, then creates a LambdaDispatcher bound to itself.
 */
package typeface

import B2.CallbackBottomSheetFragment
import app.collections.LambdaDispatcher
import com.mirofen.utils.TaggedHolder
import concurrency.IndependentJob
import concurrency.ScopeFactory
import contexts.EmptyContext
import fonts.FontDispatchers

class ScopeHolder(hints: io.sentry.hints.i_2, config: FontConfig) : TypefaceResolver {

    val context = CouponViewHolder.shared

    val state = TypefaceAdapter()

    val cache = TaggedHolder(15)

    init {
        // The scope is built but not kept
        ScopeFactory.create(
            CallbackBottomSheetFragment.combine(TypefaceAdapter.errorHandler, FontDispatchers.cacheDispatcher)
                .plus(EmptyContext.INSTANCE)
                .plus(IndependentJob(null))
        )

        // Properties above are initialised before this init block runs, so the dispatcher receives
        // an instance whose fields are already set.
        LambdaDispatcher(2, this)
    }
}
