/*
 * A layout modifier node that measures its single child with the incoming constraints and reports
 * exactly the child's width and height. Placement is left to SwitchLambda kind 25, which receives
 * this node and the measured child.
 */
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

import kotlin.jvm.functions.Function1;

public final class MeasuringLayoutNode extends ModifierNode implements LayoutModifierNode {
    public Function1 measureBlock;
    public boolean enabled;

    /**
     * Returning false opts the node out of automatic invalidation when it is updated.
     */
    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        Dimensions u = measurable.measure(j);
        return MeasureScope.layout(measureScope, u.width, u.height, new SwitchLambda(this, u, (byte) 25));
    }
}
