// Stand-in for CameraX's PreviewView.ImplementationMode (R8-renamed), from its callers in TypedWrapper.java.
package preview;

public enum RenderMode {
    PERFORMANCE,
    COMPATIBLE
}
