// Stand-in for Compose's Placeable (renamed): a measured item with a size and the position it was
// placed at.
package ui.layout.callbacks;

public class LayoutItem {
    public int width;
    public int height;
    public int x;
    public int y;
}
