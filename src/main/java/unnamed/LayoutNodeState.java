/*
 * Mutable holder for a node's owner, measure policy, constraints and depth; constraints and depth
 * start at zero, and pendingChanges at a new j61.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutNodeState {
    public tr owner;
    public Canvas2 measurePolicy;
    public long constraints;
    public int depth;
    public final j61 pendingChanges;

    public LayoutNodeState() {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        this.constraints = 0L;
        this.depth = 0;
        this.pendingChanges = new j61();
    }
}
