// Stand-in for kotlinx.coroutines' flow NullSurrogate symbol (R8-renamed), from its callers in CameraWrapper.kt.
package flowstate

/** Symbols of the flow internals. */
object FlowSymbols {
    /** Stands for a null value. */
    @JvmField
    val NULL_MARKER = Any()
}
