// Stand-in for a CameraX camera-control argument of Camera2CapturePipeline (only passed along).
package control;

public class ControlConfig {
}
