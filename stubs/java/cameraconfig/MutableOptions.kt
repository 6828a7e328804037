// Stand-in for CameraX's MutableOptionsBundle (insertOption/retrieveOption renamed), from its callers in TaggedHolder.kt.
package cameraconfig

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle

/** A mutable option set; it hands every call on to CameraX's own bundle. */
class MutableOptions private constructor(private val bundle: MutableOptionsBundle) : MutableConfig by bundle {

    /** Sets [option] to [value]. */
    fun <T> insert(option: Config.Option<T>, value: T) {
        bundle.insertOption(option, value)
    }

    /** The value of [option]; throws IllegalArgumentException when it is not set. */
    fun <T> retrieve(option: Config.Option<T>): T? = bundle.retrieveOption(option)

    companion object {
        /** An empty option set. */
        @JvmStatic
        fun create(): MutableOptions = MutableOptions(MutableOptionsBundle.create())
    }
}
