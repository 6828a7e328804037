// Stand-in for kotlinx.coroutines' MutableStateFlow (StateFlowImpl; R8-renamed), from its callers in CameraWrapper.kt.
package flow

/** Holds one value; compareAndSet replaces it only when it still equals the expected value. */
class StateCell(initial: Any?) {
    private var value: Any? = initial

    @Synchronized
    fun current(): Any? = value

    @Synchronized
    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        if (value != expect) return false
        value = update
        return true
    }
}
