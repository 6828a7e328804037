// Stand-in for Play services' ISmsRetrieverApiService proxy (R8-renamed, not served), from its callers in CameraWrapper.kt.
package sms;

import android.os.IBinder;

/** The remote SMS retriever service. */
public class SmsServiceProxy {
    public final IBinder remote;

    public SmsServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
