/*
 * Reads key/value pairs two slots at a time from one buffer region. TrieIterator sets buffer, pos
 * and end before any element is read.
 */
package immutable.map

import util.scatter.MapEntry

/**
 * Walks one node buffer: kind 0 yields entries, kind 1 keys, any other kind values.
 */
@Suppress("UNCHECKED_CAST")
internal class TrieNodeIterator<out E>(private val kind: Int) : Iterator<E> {
    var buffer: Array<Any?> = TrieNode.empty.buffer
    var pos: Int = 0
    /**
     * Exclusive bound of the pair region; child slots beyond it are never read here.
     */
    var end: Int = 0

    override fun hasNext(): Boolean {
        return pos < end
    }

    /**
     * There is no check against end; callers must test hasNext first.
     */
    override fun next(): E {
        return when (kind) {
            0 -> {
                (MapEntry(1, buffer[pos] as E, buffer[pos + 1]) as E)
                    .also { pos += 2 }
            }

            1 -> {
                (buffer[pos] as E)
                    .also { pos += 2 }
            }

            else -> {
                (buffer[pos + 1] as E)
                    .also { pos += 2 }
            }
        }
    }
}
