// Stand-in for an R8-renamed Kotlin lambda of CameraX's ProcessCameraProvider.getInstance, from its callers in
// CallbackDispatcher.kt.
package androidx.camera.lifecycle;

public interface c_2 {
    Object invoke(Object cameraX);
}
