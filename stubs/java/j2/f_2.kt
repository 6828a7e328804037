// Stand-in for androidx.savedstate.SavedStateRegistryOwner under its obfuscated name j2.f_2, from its callers in app/tasks2/RetryAction.kt.
package j2

import androidx.savedstate.SavedStateRegistryOwner

/** A SavedStateRegistryOwner. */
interface f_2 : SavedStateRegistryOwner
