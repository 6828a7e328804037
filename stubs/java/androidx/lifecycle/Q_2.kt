// Stand-in for androidx.lifecycle's SavedStateHandleSupport (obfuscated as Q_2), from its callers in app/tasks2/RetryAction.kt.
package androidx.lifecycle

/** The view model that keeps an owner's SavedStateHandles. */
object Q_2 {
    /** The owner's savedStateHandlesVM, made on first use in the owner's ViewModelStore. */
    @JvmStatic
    fun g(owner: c0_2): ViewModel =
        ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())
            .get("androidx.lifecycle.internal.SavedStateHandlesVM", HandlesViewModel::class.java)

    /** The view model kept for the owner's saved state handles. */
    class HandlesViewModel : ViewModel()
}
