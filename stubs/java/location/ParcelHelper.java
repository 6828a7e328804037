// Stand-in for Play services' parcel helpers (typed read, parcelable write).
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads a flag-prefixed parcelable, or null when the flag is 0. */
    public static Object read(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Writes a flag-prefixed parcelable; objects that are not parcelable are written as absent. */
    public static void write(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
