/*
 * Serves two roles: a Sentry scope callback for uncaught crashes, and a Gson object constructor.
 * As a callback it sets the message as the user id, tags the scope and sets it to FATAL. As a
 * constructor its construct always throws, and g returns the stored message.
 */
package com.mirofen.utils

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import io.sentry.ScopeCallback
import io.sentry.SentryLevel
import io.sentry.IScope
import io.sentry.protocol.User

class FatalErrorCallback(
    private val message: String?,
    private val exception: Int,
) : ScopeCallback, ObjectConstructor<Any?>,
    io.sentry.util.d_2 {
    /**
     * Gson's failing object constructors: every code, including the 0 used for crashes, throws a
     * JsonIOException with the message.
     */
    override fun construct(): Any? {
        return when (exception) {
            1 -> throw JsonIOException(message)
            2 -> throw JsonIOException(message)
            3 -> throw JsonIOException(message)
            4 -> throw JsonIOException(message)
            5 -> throw JsonIOException(message)
            else -> throw JsonIOException(message)
        }
    }

    override fun g(): Any? = message

    override fun run(scope: IScope) {
        // The message is used as the user id here; when it is null the scope's user is left as it
        // was.
        message?.let {
            val user = User()
            user.id = it
            scope.user = user
        }
        scope.setTag("exception_type", "uncaught_exception")
        scope.level = SentryLevel.FATAL
    }
}
