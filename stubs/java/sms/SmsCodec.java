// Stand-in for Play services' parcel codec holder (R8-renamed, not served), from its callers in CameraWrapper.kt.
package sms;

/** The codec's class marker. */
public final class SmsCodec {
    private SmsCodec() {
    }

    public static final Object marker = SmsCodec.class;
}
