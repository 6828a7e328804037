/*
 * Copies another holder's entries when constructed, then offers typed get and set over the
 * inherited map, with an unchecked cast when reading.
 */
package app.extras

class MutableCreationExtras
    constructor(initialExtras: CreationExtras = Empty) :
    CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    operator fun <T : Any> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    operator fun <T> set(key: Key<T>, value: T) {
        extras[key] = value
    }
}
