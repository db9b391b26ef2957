/*
 * Applies one of three actions chosen by $id, using the two stored floats. With id 0 it adds an
 * ActionContent item to a ComposeScope. With id 1 it rounds both floats and packs them into a
 * ColorValue. Any other id writes them to a GraphicsLayerState as shadow elevation and alpha.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionLambda4 implements Function1 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls to the graphics-layer
     * branch.
     */
    public final byte $id;
    public final float $radius;
    public final float $yOffset;

    public ActionLambda4(float radius, float yOffset, byte id) {
        this.$id = id;
        this.$radius = radius;
        this.$yOffset = yOffset;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch(this.$id) {
            case 0: {
                ComposeScope scope = (ComposeScope)value;
                // getClass on a null argument throws NullPointerException, so a null value fails
                // before any item is built.
                scope.getClass();
                ActionContent actionContent = new ActionContent(this.$radius, this.$yOffset);
                ComposeScope.addItem(scope, 20, new androidx.compose.runtime.internal.a(true, -1884972162, actionContent));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ((Density2)value).getClass();
                int x = MathUtil.roundToInt(this.$radius);
                // The rounded radius fills the high 32 bits and the rounded yOffset the low 32.
                // The mask stops a negative yOffset from spreading sign bits into the high half.
                // Example: radius 2.4 and yOffset 5.6 round to 2 and 6, giving 0x0000000200000006.
                long packed = ((long)MathUtil.roundToInt(this.$yOffset)) & 0xFFFFFFFFL | (((long)x)) << 0x20;
                return new ColorValue(packed);
            }
            default: {
                GraphicsLayerState layerState = (GraphicsLayerState)value;
                layerState.getClass();
                layerState.setShadowElevation(this.$radius);
                layerState.setAlpha(this.$yOffset);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
