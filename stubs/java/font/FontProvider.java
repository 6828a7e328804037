// Stand-in for a renamed library font-provider interface merged into the face SDK's DeviceHelper; no member is called.
package font;

public interface FontProvider {
}
