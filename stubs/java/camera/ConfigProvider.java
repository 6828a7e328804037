// Stand-in for CameraX's ReadableConfig (R8-renamed), from its callers in CameraWrapper.kt.
package camera;

/** Gives its options. */
public interface ConfigProvider {
    CameraOptions getConfig();
}
