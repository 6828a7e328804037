// Stand-in for Compose's DepthSortedSet storage (a TreeSet, R8-renamed), from its callers in TypedWrapper.java.
package node;

import java.util.Comparator;
import java.util.TreeSet;

/** Nodes kept in the comparator's order. */
public class NodeTreeSet extends TreeSet<UiNode> {
    public NodeTreeSet(Comparator<UiNode> comparator) {
        super(comparator);
    }
}
