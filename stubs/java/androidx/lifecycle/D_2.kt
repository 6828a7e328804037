// Stands in for androidx.lifecycle.MutableLiveData under its obfuscated name D_2 (the LiveData of
// CameraX's LiveDataObservable), used raw: the real MutableLiveData of any value.
package androidx.lifecycle

/** A MutableLiveData. */
class D_2 : MutableLiveData<Any?>()
