// Stand-in for Play measurement's config flag list (R8-renamed), from its callers in CameraWrapper.kt.
package measurement

/** Config flags of the measurement service. */
object ConfigFlags {
    /** How long a recorded deep-link URL stays fresh, in ms. */
    @JvmField
    val lastUrlTimeout = Flag()

    /** A flag; its value is what the config was given for it. */
    class Flag
}
