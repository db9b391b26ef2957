/*
 * Adjusts a graphics layer's vertical scale by how far one value read from the owner falls short
 * of another, keeping the layer's top edge in place. The shortfall is added to the base height
 * taken from the low 32 bits of the layer's packed size. Kind 0 shrinks the layer by the
 * base-to-extended ratio. Every other kind stretches it by the inverse ratio. Both kinds return
 * Unit and leave the scale at 1 when there is no shortfall.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderFractionFunction implements Function1 {
    public final byte kind;
    public final androidx.compose.material3.r owner;

    public SliderFractionFunction(androidx.compose.material3.r owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        androidx.compose.material3.r owner = this.owner;
        switch (kind) {
            case 0:
                GraphicsLayerState graphicsLayerState = (GraphicsLayerState) obj;
                float current = owner.e.i.h();
                float limit = owner.e.d().c();
                // When current is at or above limit the overflow is 0 and the scale stays 1.
                float overflow = current < limit ? limit - current : 0.0f;
                // the lower 32 bits of the packed size are used as the base extent
                float scaleY = overflow > 0.0f ? 1.0f / ((Float.intBitsToFloat((int) (graphicsLayerState.size & 4294967295L)) + overflow) / Float.intBitsToFloat((int) (4294967295L & graphicsLayerState.size))) : 1.0f;
                // For a base height of 100 and an overflow of 20, the scale is 1 / (120 / 100),
                // about 0.833.
                graphicsLayerState.setScaleY(scaleY);
                // Pivot at horizontal centre and top, so the height changes downward from the top
                // edge.
                graphicsLayerState.setTransformOrigin(MiscHelpers.transformOrigin(0.5f, 0.0f));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and stretches instead: with the same numbers, the
            // scale is 120 / 100 = 1.2.
            default:
                GraphicsLayerState graphicsLayerState2 = (GraphicsLayerState) obj;
                float current2 = owner.e.i.h();
                float limit2 = owner.e.d().c();
                float overflow2 = current2 < limit2 ? limit2 - current2 : 0.0f;
                // A base height of 0 would divide by zero here; the result then follows IEEE float
                // rules and no error is thrown.
                float scaleY2 = overflow2 > 0.0f ? (Float.intBitsToFloat((int) (graphicsLayerState2.size & 4294967295L)) + overflow2) / Float.intBitsToFloat((int) (4294967295L & graphicsLayerState2.size)) : 1.0f;
                graphicsLayerState2.setScaleY(scaleY2);
                graphicsLayerState2.setTransformOrigin(MiscHelpers.transformOrigin(0.5f, 0.0f));
                return Unit.INSTANCE;
        }
    }
}
