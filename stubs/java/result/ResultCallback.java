// Stand-in for a renamed library function interface (value in, value out) merged into the face SDK's DeviceHelper.
package result;

public interface ResultCallback {
    Object transform(Object value);
}
