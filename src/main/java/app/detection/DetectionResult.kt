/*
 * Immutable outcome of one detection pass: verdict, level, threat labels, counters.
 */
package app.detection

data class DetectionResult(
    val isRooted: Boolean,
    val threatLevel: ThreatLevel,
    val detectedThreats: List<String>,
    val failedChecks: Int,
    val totalChecks: Int = 15
)
