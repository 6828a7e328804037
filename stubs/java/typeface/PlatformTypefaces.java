// Stand-in for Compose's PlatformTypefaces (renamed): makes the platform typeface of a weight and style.
package typeface;

public interface PlatformTypefaces {
    Object create(FontWeight weight, int style);
}
