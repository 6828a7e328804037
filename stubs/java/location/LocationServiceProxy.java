// Stand-in for Play services' location service proxy (a binder interface stub's proxy).
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class LocationServiceProxy {
    public final IBinder binder;
    public final String descriptor;

    public LocationServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** One-way transaction; the parcel is recycled afterwards. */
    public void send(Parcel parcel, int code) throws RemoteException {
        try {
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
