// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its obfuscated name c0_2, from its callers in app/tasks2/RetryAction.kt.
package androidx.lifecycle

/** An owner of a ViewModelStore. */
interface c0_2 : ViewModelStoreOwner
