/*
 * A restart lambda for a progress bar composable. It keeps every argument of one call and, when
 * invoked, calls drawProgressBar again with them, using the first argument as the Composer and
 * ignoring the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleComposable implements Function2 {
    public final int $changed;
    public final short $changed1;
    public final Modifier2 style;
    public final float fontSize;
    public final long trackColor;
    public final long progressColor;
    public final long glowColor;
    public final float barHeight;
    public final short segments;
    public final float spacing;
    public final float inset;
    public final AnimationSpec animationSpec;

    public TextStyleComposable(final Modifier2 modifier, final float fontSize, final long trackColor, final long progressColor, final long glowColor, final float barHeight, final int n, final float spacing, final float inset, final AnimationSpec animationSpec, final int $changed, final int n2) {
        this.style = modifier;
        this.fontSize = fontSize;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.glowColor = glowColor;
        this.barHeight = barHeight;
        // Narrowed to short, so counts outside -32768 to 32767 wrap; for example, 70000 becomes
        // 4464.
        this.segments = (short)n;
        this.spacing = spacing;
        this.inset = inset;
        this.animationSpec = animationSpec;
        this.$changed = $changed;
        this.$changed1 = (short)n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The first changed word gets bit 0x1 set before updateChangedFlags, and the second is
        // passed exactly as stored.
        ProgressBars.drawProgressBar(this.style, this.fontSize, this.trackColor, this.progressColor, this.glowColor, this.barHeight, this.segments, this.spacing, this.inset, this.animationSpec, composer,
                ComposeFlags.updateChangedFlags(this.$changed | 0x1),
                this.$changed1);
        return Unit.INSTANCE;
    }
}
