// Stand-in for an R8-renamed function interface (ProcessCameraProvider.getInstance's transform), from its callers in
// CallbackDispatcher.kt.
package functional;

public interface ValueTransform {
    Object applyCamera(Object value);
}
