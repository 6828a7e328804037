package A

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.protocol.User

/**
 * Scope of a logged failure: the customer id as the user (when known), the failure's context as a
 * tag, its level, and any extra value.
 */
class o0_2(
    private val userId: String?,
    private val context: String,
    private val level: SentryLevel,
    private val extra: Any?
) : ScopeCallback {

    override fun run(scope: IScope) {
        // An empty id counts as no user, so the scope keeps whatever user it already had.
        if (!userId.isNullOrEmpty()) {
            val user = User()
            user.id = userId
            scope.user = user
        }
        scope.setTag("context", context)
        scope.level = level
        // A null extra adds no key. Any other value is stored as its toString text.
        if (extra != null) scope.setExtra("extra", extra.toString())
    }
}
