// Stand-in for Play services' location remote call (client, result holder), merged into the face SDK's DeviceHelper.
package remote;

public interface LocationRequester {
    void requestLocation(Object target, Object receiver) throws android.os.RemoteException;
}
