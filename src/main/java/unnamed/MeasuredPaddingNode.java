/*
 * Layout node that measures its child with the incoming constraints and reports a layout of
 * exactly the child's size. Placement is left to a SwitchLambda built from this node and the
 * measured result.
 */
package unnamed;

public final class MeasuredPaddingNode extends ModifierNode implements androidx.compose.ui.node.f {
    public float startPadding;
    public float endPadding;
    public boolean clipContent;

    @Override
    public final MeasureResult e(MeasureScope scope, ValueMapper measurable, long constraints) {
        Dimensions d = measurable.toDuration(constraints);
        int width = d.width;
        int height = d.height;
        return MeasureScope.layout(scope, width, height, new SwitchLambda(this, d, (byte) 24));
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }
}
