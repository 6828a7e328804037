// Stand-in for an unidentified library node (a node, its host, the host's manager, its container and parent), from its callers in app/dispatch/ApiMapper.kt.
package app.nodes;

/** A node in a tree, reached through its host's manager. */
public class TreeNode {
    public TreeNode host;
    public TreeNode manager;
    public TreeNode container;
    public TreeNode parent;
    /** The node that {@link #findNode()} finds, if any. */
    public TreeNode node;

    public TreeNode findNode() {
        return node;
    }
}
