// Stand-in for CameraX's LiveDataObservable (R8-renamed under this name), from its callers in DispatchRunnable2.kt.
package workmodel;

import androidx.lifecycle.MutableLiveData;

/** An observable backed by a LiveData. */
public class RoomCorporateCreditDao {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
