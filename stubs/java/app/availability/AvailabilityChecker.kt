// Stands in for Play services' GoogleApiAvailability under the renamed name
// app.availability.AvailabilityChecker; no Play services run here.
package app.availability

/** The availability checker; DEFAULT is its shared instance. */
class AvailabilityChecker private constructor() {
    companion object {
        @JvmField
        val DEFAULT = AvailabilityChecker()
    }
}
