/*
 * Iterates a trie depth-first using one TrieNodeIterator per level. Each level's buffer holds
 * key/value pairs first, then child nodes. seekLeaf descends into children until it finds a level
 * with pairs left, and advance backs out of exhausted levels. hasMore and index are recomputed
 * after every element.
 */
package immutable.map

@Suppress("UNCHECKED_CAST")
internal class TrieIterator<out E>(private val nodes: Array<TrieNodeIterator<E>>) : Iterator<E> {
    private var hasMore: Boolean = true
    /**
     * Level whose node iterator will supply the next element.
     */
    private var index: Int = 0

    /**
     * Loads the empty node buffer into level 0 and calls advance, so hasMore reflects whether any
     * pair is reachable.
     */
    init {
        nodes[0].also { n ->
            TrieNode.empty.buffer
            n.buffer = TrieNode.empty.buffer
            n.end = 0.countOneBits() * 2
            n.pos = 0
        }
        index = 0
        advance()
    }

    private fun advance() {
        var nI = index
        if (nodes[nI].pos < nodes[nI].end) {
            return
        }
        while (nI > -1) {
            var j = seekLeaf(nI)
            // A child whose subtree yielded nothing is skipped by moving past its slot and
            // retrying once.
            if (j == -1) {
                nodes[nI].also { n ->
                    if (n.pos < n.buffer.size) {
                        n.pos++
                        j = seekLeaf(nI)
                    }
                }
            }
            if (j != -1) {
                index = j
                return
            }
            if (nI > 0) {
                // step the parent past the exhausted child before retrying one level up
                nodes[nI - 1].also { n ->
                    n.pos++
                }
            }
            // Clearing the level stops stale buffers from being read after backing out.
            nodes[nI].also { n ->
                n.buffer = TrieNode.empty.buffer
                n.pos = 0
                n.end = 0
            }
            nI--
        }
        hasMore = false
    }

    /**
     * Returns idx if that level still has pairs. Otherwise it loads the child at pos into the next
     * level and recurses; it returns -1 when pos is past the buffer.
     */
    private fun seekLeaf(idx: Int): Int {
        var i = idx
        nodes[i].also { n ->
            if (n.pos < n.end) return i
            val pos = n.pos
            val buffer = n.buffer
            if (pos < buffer.size) {
                val e = buffer[pos] as TrieNode<E>
                // At the deepest loaded level the whole child buffer counts as pairs, so nodes[7]
                // never tries to descend further.
                if (i == 6) {
                    nodes[i + 1].also { n1 ->
                        val buffer1 = e.buffer
                        n1.buffer = e.buffer
                        n1.end = buffer1.size
                        n1.pos = 0
                    }
                } else {
                    nodes[i + 1].also { n1 ->
                        n1.buffer = e.buffer
                        // The node's pairs come first in its buffer, one for each bit of its data map.
                        n1.end = e.dataMap.countOneBits() * 2
                        n1.pos = 0
                    }
                }
                return seekLeaf(i + 1)
            }
        }
        return -1
    }

    /**
     * Advancing straight after reading keeps hasNext a plain flag lookup.
     */
    override fun next(): E {
        if (!hasMore) {
            throw NoSuchElementException()
        }

        val result = nodes[index].next()
        advance()
        return result
    }

    override
    fun hasNext(): Boolean {
        return hasMore
    }
}
