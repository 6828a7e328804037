// Stands in for the Compose runtime lambda that builds a snapshot from the open ids, under the
// renamed name app.blocks.SnapshotBuilder (LambdaDispatcher kind 9).
package app.blocks

import app.snapshot.IdSet
import app.snapshot.Snapshot

/** Builds a snapshot that sees the given open ids as invalid. */
fun interface SnapshotBuilder {
    fun invoke(invalid: IdSet): Snapshot
}
