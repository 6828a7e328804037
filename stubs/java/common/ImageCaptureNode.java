// Stand-in for CameraX's imagecapture.CaptureNode (package-private there), from its callers in CallbackDispatcher.kt.
package common;

/** The capture node of an image capture pipeline. */
public class ImageCaptureNode {
}
