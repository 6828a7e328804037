/*
 * Holds a key with an optional Long value, printed with a Preference label.
 */
package app.dispatch

data class PreferenceEntry(val key: String, val value: Long?) {
    override fun toString(): String = "Preference(key=$key, value=$value)"
}
