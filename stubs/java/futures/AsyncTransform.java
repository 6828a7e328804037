// Stand-in for CameraX's futures.AsyncFunction (R8-renamed), from its callers in CallbackDispatcher.kt.
package futures;

import listenable.ListenableResult;

public interface AsyncTransform {
    ListenableResult apply(Object input);
}
