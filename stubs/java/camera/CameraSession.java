// Stand-in for CameraX's camera2 session argument of Camera2CapturePipeline (only passed along).
package camera;

public class CameraSession {
}
