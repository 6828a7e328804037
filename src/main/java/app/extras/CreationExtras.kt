/*
 * A base holder of a key-to-value map, whose equality, hash and text are all derived from that map
 * alone.
 */
package app.extras

abstract class CreationExtras {

    val extras = mutableMapOf<Key<*>, Any?>()

    override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"
}
