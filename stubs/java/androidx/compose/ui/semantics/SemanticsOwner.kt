// Stand-in for Compose UI's SemanticsOwner (obfuscated members), from its callers in app/tasks3/DispatchRunnable.kt.
package androidx.compose.ui.semantics

/** Owns a semantics tree. */
class SemanticsOwner {
    /** unmergedRootSemanticsNode: this stand-in's tree has no nodes. */
    fun a(): Any? = null
}
