// Stand-in for Compose's LayoutNode as DepthSortedSet sees it (R8-renamed), from its callers in TypedWrapper.java.
package node;

/** A node of the UI tree: its depth and whether it is attached. */
public class UiNode {
    public int depth;
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
