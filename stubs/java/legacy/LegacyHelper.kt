// Stand-in for a merged library helper (the API < 28 choice beside io.sentry.hints.i_2), from its callers in TaggedHolder.kt.
package legacy

/** Helper made for a kind. */
class LegacyHelper(@JvmField val kind: Int)
