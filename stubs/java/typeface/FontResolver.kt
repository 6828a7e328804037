// Stands in for Compose's FontFamilyResolverImpl under the renamed name typeface.FontResolver
// (LambdaDispatcher kind 2, the default-typeface loader): its typeface cache and platform typefaces.
package typeface

/** Resolves typefaces through [platformTypefaces], caching them in [typefaceCache]. */
class FontResolver(@JvmField val platformTypefaces: Lazy<PlatformTypefaces>) {
    @JvmField
    val typefaceCache = Cache()

    /** The lock and entries of the typeface cache. */
    class Cache {
        @JvmField
        val lock = Any()

        @JvmField
        val entries = HashMap<Any, Any?>()
    }
}
