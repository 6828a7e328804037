// Stand-in for Compose UI's AndroidComposeViewAccessibilityDelegateCompat (obfuscated as s_2), from its callers
// in app/tasks3/DispatchRunnable.kt.
package androidx.compose.ui.platform

/** The accessibility delegate of [a0]; [A0] is set while a semantics check is scheduled. */
class s_2(@JvmField val a0: AndroidComposeView) {
    @JvmField
    var A0: Boolean = false

    /** checkForSemanticsChanges(): this stand-in keeps no semantics nodes, so there is nothing to compare. */
    fun l() {
    }
}
