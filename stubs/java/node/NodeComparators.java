// Stand-in for Compose's DepthSortedSet comparator (R8-renamed), from its callers in TypedWrapper.java.
package node;

import java.util.Comparator;

public final class NodeComparators {
    private NodeComparators() {
    }

    /** Shallower nodes first; nodes of one depth by identity. */
    public static final Comparator<UiNode> DEPTH = (a, b) -> {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };
}
