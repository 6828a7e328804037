package base;

/**
 * A camera of the capture screen: chosen (create), opened with its preview (resume), its frames
 * stopped (pause), closed (stop) and torn down (destroy).
 */
public abstract class BaseCameraController {
    public final int kind;

    public BaseCameraController(int kind) {
        // kind is fixed for the controller's lifetime.
        this.kind = kind;
    }

    public abstract void create();

    public abstract void resume();

    /**
     * pause only stops frames, so resume can follow. After stop the camera is closed.
     */
    public abstract void pause();

    public abstract void stop();

    public abstract void destroy();
}
