package com.mirofen.utils

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * IpJsonService and PublicIpService are Java interfaces that take the caller's Continuation last,
 * the form in which Retrofit reads a suspend call; these call them as suspend functions.
 */

suspend fun IpJsonService.fetchIpJson(): Any? =
    suspendCoroutineUninterceptedOrReturn { fetchIpJson(it) }

/**
 * The service either returns the value at once or returns COROUTINE_SUSPENDED and resumes the
 * continuation later.
 */
suspend fun PublicIpService.fetchPublicIp(): String =
    suspendCoroutineUninterceptedOrReturn { fetchPublicIp(it) }
