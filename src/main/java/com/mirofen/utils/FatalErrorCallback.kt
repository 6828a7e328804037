package com.mirofen.utils

import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.W_2
import io.sentry.protocol.User

class FatalErrorCallback(
    private val message: String?,
    private val exception: Int,
) : ScopeCallback, ObjectConstructor<Any?>,
    io.sentry.util.d_2 {
    /**
     * Codes 1 to 5 pick a specific constructor; any other code, including the 0 used for crashes,
     * takes the default branch.
     */
    override fun construct(): Any? {
        return when (exception) {
            1 -> ConstructorConstructor.o(message)
            2 -> ConstructorConstructor.n(message)
            3 -> ConstructorConstructor.k(message)
            4 -> ConstructorConstructor.q(message)
            5 -> ConstructorConstructor.d(message)
            else -> ConstructorConstructor.u(message)
        }
    }

    override fun g(): Any? = message

    /**
     * Marks the event as an uncaught exception at fatal level, with the message as the user when
     * present.
     */
    override fun run(scope: W_2) {
        message?.let {
            val user = User()
            user.Y = it
            scope.q(user)
        }
        scope.h("exception_type", "uncaught_exception")
        scope.n(SentryLevel.FATAL)
    }
}
