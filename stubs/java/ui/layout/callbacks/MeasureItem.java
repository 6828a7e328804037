// Stand-in for Compose's IntrinsicMeasurable (renamed): one child of an array measure.
package ui.layout.callbacks;

public interface MeasureItem {
}
