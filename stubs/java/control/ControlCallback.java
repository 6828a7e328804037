// Stand-in for a CameraX camera-control callback argument of Camera2CapturePipeline (only passed along).
package control;

public interface ControlCallback {
}
