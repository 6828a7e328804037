// Stand-in for Play services' FusedLocationProviderClient (renamed b4.a_2, not served), from its callers in com/mirofen/utils/LocationRequestFunction.kt.
package b4;

import tasks.Task;
import tasks.TaskImpl;

public class a_2 {
    /** doRead: runs the API call; without Play services the task fails. */
    public Task c(int kind, I4.f_2.Call call) {
        TaskImpl task = new TaskImpl();
        task.setException(new IllegalStateException("Play services location is not available"));
        return task;
    }
}
