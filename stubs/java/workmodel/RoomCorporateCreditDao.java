// Stand-in for CameraX's LiveDataObservable (R8-renamed under this name), from its callers in DispatchRunnable2.kt.
package workmodel;

import androidx.lifecycle.D_2;

/** An observable backed by a LiveData. */
public class RoomCorporateCreditDao {
    /**
     * Unlike LiveDataObservable, no observer or data methods exist here.
     */
    public final D_2 liveData = new D_2();
}
