// Stand-in for androidx.core's Consumer as CameraX's SurfaceOutput uses it (R8-renamed), from its callers in DispatchRunnable2.kt.
package consumer;

/** Takes one value. */
public interface ResultConsumer {
    void accept(Object value);
}
