// Stand-in for Play services' location result holder (a task completion source for a Location).
package callback;

import android.location.Location;

public class LocationCallbackHolder {
    public Location result;
    public boolean completed;

    public void complete(Location location) {
        this.result = location;
        this.completed = true;
    }
}
