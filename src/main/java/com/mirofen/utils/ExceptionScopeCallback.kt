/*
 * Fills a Sentry scope for a caught AppException. The message, when given, becomes the user id,
 * the exception's context becomes a tag and its details become extras. The level follows the
 * subtype.
 */
package com.mirofen.utils

import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.IScope
import io.sentry.protocol.User

class ExceptionScopeCallback(
    private val message: String?,
    private val exception: AppException
) : ScopeCallback {
    override fun run(scope: IScope) {
        message?.let {
            val user = User()
            user.id = it
            scope.user = user
        }
        scope.setTag("exception_type", "caught_exception")
        exception.context?.let { scope.setTag("context", it) }
        exception.details?.forEach { (key, value) ->
            scope.setExtra(key, value.toString())
        }
        // Only BusinessLogicException lowers the level to WARNING; every other subtype is reported
        // as ERROR.
        val sentryLevel = when (exception) {
            is BusinessLogicException -> SentryLevel.WARNING
            is ApiException -> SentryLevel.ERROR
            is ApiErrorException -> SentryLevel.ERROR
            else -> SentryLevel.ERROR
        }
        scope.level = sentryLevel
    }
}
