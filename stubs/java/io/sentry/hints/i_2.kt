// Stands in for a merged library class under a Sentry name (CameraX camcorder profile helper in this use; emoji2's
// DefaultEmojiCompatConfigHelper in CompatUtils.kt); no app job reaches it.
package io.sentry.hints

/** Helper made for a kind. */
open class i_2(@JvmField val kind: Int) {
    /** The emoji font helper's getSigningSignatures: the package's signatures. */
    open fun l(packageManager: android.content.pm.PackageManager, packageName: String): Array<android.content.pm.Signature> {
        @Suppress("DEPRECATION")
        return packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures
            ?: emptyArray()
    }
}
