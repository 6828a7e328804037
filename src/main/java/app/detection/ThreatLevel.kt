package app.detection

/**
 * Threat found on the device, in rising order so levels compare with >=.
 */
enum class ThreatLevel {
    /**
     * Declaration order is the ranking, so insert new levels by severity.
     */
    NONE,
    LOW,
    MEDIUM,
    HIGH,
    CRITICAL
}
