// Stand-in for Play measurement's consent type enum, from its callers in TaggedHolder.kt.
package measurement

/** The kinds of consent, in order. */
enum class ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
