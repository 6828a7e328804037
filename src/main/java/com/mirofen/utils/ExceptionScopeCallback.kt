package com.mirofen.utils

import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.W_2
import io.sentry.protocol.User

class ExceptionScopeCallback(
    private val message: String?,
    private val exception: AppException
) : ScopeCallback {
    override fun run(scope: W_2) {
        // A null message leaves the scope user unset.
        message?.let {
            val user = User()
            user.Y = it
            scope.q(user)
        }
        scope.h("exception_type", "caught_exception")
        exception.context?.let { scope.h("context", it) }
        // Each detail value is stored through toString, so non-string values keep only their text
        // form.
        exception.details?.forEach { (key, value) ->
            scope.J(key, value.toString())
        }
        // Business logic failures are reported as warnings; every other AppException falls to
        // error.
        val sentryLevel = when (exception) {
            is BusinessLogicException -> SentryLevel.WARNING
            is ApiException -> SentryLevel.ERROR
            is ApiErrorException -> SentryLevel.ERROR
            else -> SentryLevel.ERROR
        }
        scope.n(sentryLevel)
    }
}
