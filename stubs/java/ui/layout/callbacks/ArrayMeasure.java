// Stand-in for an unidentified Compose measure helper over an array of children; there is no
// Compose layout to measure here.
package ui.layout.callbacks;

public final class ArrayMeasure {
    private ArrayMeasure() {
    }

    public static Object measure(NodeScope scope, boolean flag, MeasureItem[] items, float available) {
        throw new UnsupportedOperationException("Compose measure stand-in");
    }
}
