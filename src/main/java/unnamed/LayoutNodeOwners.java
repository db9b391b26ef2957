/*
 * Holds a shared default compose state and returns a layout node's owner; when the owner is null
 * it throws the error built for an unattached node.
 */
package unnamed;

public abstract class LayoutNodeOwners {
    public static final ComposeState defaultState = ComposeHelpers.defaultState();

    public static final NodeOwner requireOwner(androidx.compose.ui.node.h layoutNode) {
        NodeOwner owner = layoutNode.n;
        if (owner != null) {
            return owner;
        }
        throw StringUtils2.illegalState("LayoutNode should be attached to an owner");
    }
}
