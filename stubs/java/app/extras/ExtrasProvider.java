// Stand-in for a renamed library clock interface (Play services' Clock) merged into the face SDK's DeviceHelper.
package app.extras;

public interface ExtrasProvider {
    long getElapsedRealtime();
}
