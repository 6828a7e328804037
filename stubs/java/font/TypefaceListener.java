// Stand-in for a renamed library typeface-listener interface merged into the face SDK's DeviceHelper; no member is called.
package font;

public interface TypefaceListener {
}
