// Stand-in for Compose's Placeable.PlacementScope (renamed): places items at a position.
package ui.layout.callbacks;

public class NodeScope {
    /** Places the item at its origin. */
    public static void placeItem(NodeScope scope, LayoutItem item) {
        placeAt(scope, item, 0, 0);
    }

    public static void placeAt(NodeScope scope, LayoutItem item, int x, int y) {
        item.x = x;
        item.y = y;
    }
}
