// Stand-in for Play measurement's consent source enum, from its callers in TaggedHolder.kt.
package measurement

/** Where a consent setting came from; [code] is its one-character form ('0' + position). */
enum class ConsentSource {
    UNSET, API, MANIFEST, TCF, INITIALIZATION;

    val code: Char
        get() = '0' + ordinal
}
