/*
 * Draws a circular progress arc into a DrawScope, starting at -90 degrees and sweeping 360 degrees
 * times progress, stroked at strokeWidth converted to pixels.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcSpinnerDrawer implements Function1 {
    public final long activeColor;
    public final long inactiveColor;
    public final float progress;
    public final float strokeWidth;

    public ArcSpinnerDrawer(float progress, long activeColor, long inactiveColor, float strokeWidth) {
        this.progress = progress;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.strokeWidth = strokeWidth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-DrawScope argument fails the cast with ClassCastException, and getClass throws
        // NullPointerException on null before anything is drawn.
        DrawScope Canvas = (DrawScope) obj;
        Canvas.getClass();
        float f = this.progress;
        // The color switches to activeColor only once progress reaches 1; for example, progress
        // 0.25 sweeps 90 degrees in inactiveColor.
        DrawScope.drawArcDefault(Canvas, f >= 1.0f ? this.activeColor : this.inactiveColor, -90.0f, 360.0f * f, 0L, 0L, 0.0f, new StrokeStyle(Canvas.toPixels(this.strokeWidth), 0.0f, 2, 0, null, 26), 880);
        return Unit.INSTANCE;
    }
}
