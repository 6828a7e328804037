// Stand-in for Compose's TypefaceResult.Immutable (renamed): a loaded typeface, always cacheable.
package typeface;

public final class TypefaceResult {
    public final Object value;
    public final boolean cacheable = true;

    public TypefaceResult(Object value) {
        this.value = value;
    }
}
