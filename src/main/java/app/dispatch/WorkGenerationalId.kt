/*
 * Identifies work by its spec id and generation number, compared by value.
 */
package app.dispatch

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
