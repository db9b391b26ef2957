/*
 * Draw-with-content callback that builds a clip with AsyncResultBase.s from half the drawing
 * area's width. It pairs that clip with a tint of the stored color and passes both, together with
 * the stored callback and flag, to the scope's c call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawClipRoundedLambda implements Function1 {
    public final long color;
    public final Function0 onDraw;
    public final boolean clipped;

    public DrawClipRoundedLambda(long color, Function0 onDraw, boolean clipped) {
        this.color = color;
        this.onDraw = onDraw;
        this.clipped = clipped;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.draw.c $this$drawWithContent = (androidx.compose.ui.draw.c) o;

        // The upper 32 bits of the packed size hold the width as float bits, and halving that
        // gives the radius, so a width of 120.0 yields 60.0.
        float cornerRadius = Float.intBitsToFloat(
                (int)($this$drawWithContent.a.g() >> 32)
        ) / 2.0F;

        CachedBitmap clip =
                AsyncResultBase.s(
                        $this$drawWithContent,
                        cornerRadius
                );

        TintFilter provide =
                new TintFilter(
                        color,
                        5
                );

        return $this$drawWithContent.c(
                new ClippedDraw(
                        onDraw,
                        clipped,
                        clip,
                        provide
                )
        );
    }
}
