// Stand in for CameraX's TextureViewImplementation and its surface-texture listener under the renamed
// names app.tasks3.TextureViewImplementation and TextureListener.
package app.tasks3

import android.graphics.SurfaceTexture

/** The texture view implementation: the texture it let go of, until it is released. */
class TextureViewImplementation {
    @JvmField
    var detachedTexture: SurfaceTexture? = null
}

/** The listener of a texture view, belonging to [owner]. */
class TextureListener(@JvmField val owner: Any)
