// Stand-in for a renamed library callback interface merged into the face SDK's DeviceHelper; no member is called.
package retry;

public interface ReloadRetryCallback {
}
