package com.mirofen.utils

import android.content.Context
import app.detection.DetectionResult
import app.detection.ThreatLevel

/**
 * The last device check's result for this process, and which threat levels block the app.
 */
object SecurityChecker {
    /** The last stored result; null until a check has run. */
    @Volatile
    var cachedResult: DetectionResult? = null

    /** When the last result was stored (epoch milliseconds). */
    @Volatile
    var lastCheckTime: Long = 0L

    /** The last stored result, or a clean one when no check has run yet. */
    fun getSecurityResult(context: Context): DetectionResult =
        cachedResult ?: DetectionResult(
            isRooted = false,
            threatLevel = ThreatLevel.NONE,
            detectedThreats = emptyList(),
            failedChecks = 0
        )

    /** HIGH and CRITICAL threats stop the app (the threat dialog's texts say so). */
    fun isThreatBlocking(threatLevel: ThreatLevel): Boolean = threatLevel >= ThreatLevel.HIGH

    /**
     * The context is not read; the result lives only in this object, so a new process starts with
     * no cached result.
     */
    fun storeSecurityResult(context: Context, result: DetectionResult) {
        // The result is written before the time. A reader on another thread can briefly see the
        // new result paired with the previous time.
        cachedResult = result
        lastCheckTime = System.currentTimeMillis()
    }
}
