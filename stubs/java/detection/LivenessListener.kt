// Stands in for the face SDK's liveness listener (vendor, not served); no app job reaches the merged mode that holds it.
package detection

/** Receives liveness results. */
interface LivenessListener
