// Stand-in for CameraX's ProcessCameraProvider under its R8 name, from its callers in CallbackDispatcher.kt.
package androidx.camera.lifecycle;

public class d_2 {
}
