// Stand-in for CameraX camera2's SynchronizedCaptureSessionImpl (R8-renamed), from its callers in CameraWrapper.kt.
package internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** A capture session: its held surfaces, its closer and the repository of sessions it belongs to. */
public class CameraSession {
    /** Guards the surfaces. */
    public final Object lock = new Object();
    /** The surfaces the session holds, or null once released. */
    public List<Object> surfaces;
    /** Completed when the session is closed. */
    public final Closer closer = new Closer();
    /** The sessions of the same camera. */
    public final Repository repository;

    public CameraSession(Repository repository) {
        this.repository = repository;
    }

    /** The session's close completer. */
    public static final class Closer {
        public boolean completed;

        public synchronized void complete() {
            completed = true;
        }
    }

    /** CaptureSessionRepository: the sessions being created, in creation order. */
    public static final class Repository {
        public final Object lock = new Object();
        public final LinkedHashSet<CameraSession> creatingSessions = new LinkedHashSet<>();

        public List<CameraSession> getCreatingSessions() {
            synchronized (lock) {
                return new ArrayList<>(creatingSessions);
            }
        }
    }
}
