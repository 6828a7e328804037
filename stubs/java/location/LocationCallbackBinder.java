// Stand-in for Play services' location callback binder (kind, result holder).
package location;

import android.os.Binder;

public class LocationCallbackBinder extends Binder {
    public final int kind;
    public final Object holder;

    public LocationCallbackBinder(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
