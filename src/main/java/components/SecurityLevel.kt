package components

/**
 * How strictly a screen checks the device, from none to a full check on every resume.
 */
enum class SecurityLevel {
    /**
     * Keep the mildest level first; comparing enum values follows the order in which they are
     * declared.
     */
    NEGLIGIBLE,
    STANDARD,
    HIGH,
    CRITICAL
}
