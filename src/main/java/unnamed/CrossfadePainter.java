/*
 * Crossfades from one painter to another over durationMillis, timed from the first draw. Each
 * unfinished draw works out progress from uptime, draws from and then to with alphas scaled by the
 * alpha stored through d, and bumps frameCounter. Once progress reaches 1 it drops from, and later
 * draws show only to. drawPainterWithAlpha sizes each painter with scale, centres it and applies
 * the color filter stored through e.
 */
package unnamed;

import android.os.SystemClock;

public final class CrossfadePainter extends androidx.compose.ui.graphics.painter.a {
    public final gb6 colorFilterState;
    public final int durationMillis;
    public boolean finished;
    public androidx.compose.ui.graphics.painter.a from;
    public final ja6 frameCounter;
    public final boolean reverse;
    public final p12 scale;
    /**
     * -1 means not started; the first draw stores its uptime here.
     */
    public long startTime;
    public final androidx.compose.ui.graphics.painter.a to;
    public final vs8 alphaState = androidx.compose.runtime.l.c(1.0f);

    public CrossfadePainter(androidx.compose.ui.graphics.painter.a from, androidx.compose.ui.graphics.painter.a to, p12 scale, int durationMillis, boolean reverse) {
        this.from = from;
        this.to = to;
        this.scale = scale;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.frameCounter = androidx.compose.runtime.l.d(0);
        this.startTime = -1L;
        this.colorFilterState = androidx.compose.runtime.l.g(null);
    }

    public final void drawPainterWithAlpha(lv2 drawScope, androidx.compose.ui.graphics.painter.a painter, float alpha) {
        if (painter == null || alpha <= 0.0f) {
            return;
        }
        long size = drawScope.g();
        long intrinsicSize = painter.i();
        // Falls back to the full area when either size is unspecified or zp8.f holds for it;
        // otherwise the intrinsic size is scaled by the factor scale computes for the area.
        long drawSize = (intrinsicSize == 9205357640488583168L || zp8.f(intrinsicSize) || size == 9205357640488583168L || zp8.f(size)) ? size : rw5.K(intrinsicSize, this.scale.d(intrinsicSize, size));
        gb6 colorFilterState = this.colorFilterState;
        if (!(size == 9205357640488583168L || zp8.f(size))) {
            // center the scaled painter inside the available size
            float insetX = (zp8.e(size) - zp8.e(drawSize)) / 2.0f;
            // Example: an area of 200x100 and a drawn size of 100x100 give insets of 50 and 0.
            float insetY = (zp8.c(size) - zp8.c(drawSize)) / 2.0f;
            qxa blockTransform = (qxa) drawScope.r0().b;
            blockTransform.s(insetX, insetY, insetX, insetY);
            painter.g(drawScope, drawSize, alpha, (pt0) ((ct8) colorFilterState).getValue());
            qxa blockTransform2 = (qxa) drawScope.r0().b;
            // The negated insets undo the shift above, so the next painter drawn in this scope
            // starts from the original origin.
            blockTransform2.s(-insetX, -insetY, -insetX, -insetY);
            return;
        }
        painter.g(drawScope, drawSize, alpha, (pt0) ((ct8) colorFilterState).getValue());
    }

    @Override // androidx.compose.ui.graphics.painter.a
    public final boolean d(float f) {
        // This alpha is multiplied into both painters' alphas on every later draw.
        this.alphaState.i(f);
        return true;
    }

    @Override // androidx.compose.ui.graphics.painter.a
    public final boolean e(pt0 colorFilter) {
        ((ct8) this.colorFilterState).setValue(colorFilter);
        return true;
    }

    @Override // androidx.compose.ui.graphics.painter.a
    public final long i() {
        // 9205357640488583168L is the packed value of an unspecified size
        long fromSize = this.from != null ? this.from.i() : 0L;
        androidx.compose.ui.graphics.painter.a to = this.to;
        long toSize = to != null ? to.i() : 0L;
        // The larger width and larger height of the two are reported, a missing painter counting
        // as 0L; any unspecified size makes the result unspecified. Example: from 100x50 and to
        // 80x120 give 100x120.
        if (fromSize != 9205357640488583168L && toSize != 9205357640488583168L) {
            return jg8.l(Math.max(zp8.e(fromSize), zp8.e(toSize)), Math.max(zp8.c(fromSize), zp8.c(toSize)));
        }
        return 9205357640488583168L;
    }

    @Override // androidx.compose.ui.graphics.painter.a
    public final void j(lv2 drawScope) {
        // After the crossfade only to is drawn, at the stored alpha.
        if (this.finished) {
            drawPainterWithAlpha(drawScope, this.to, this.alphaState.h());
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        long startTime = this.startTime;
        if (startTime == -1) {
            this.startTime = uptimeMillis;
            startTime = uptimeMillis;
        }
        // Example: durationMillis 300 with 150 ms elapsed gives progress 0.5, so to gets half the
        // stored alpha; with reverse, from gets the other half, otherwise the full alpha. With
        // durationMillis 0 the first frame computes 0/0 as NaN, which is not >= 1, so finishing
        // waits for a frame with elapsed time.
        float progress = ((float) (uptimeMillis - startTime)) / this.durationMillis;
        float clampedProgress = fr7.b(progress, 0.0f, 1.0f);
        float toAlpha = this.alphaState.h() * clampedProgress;
        float fromAlpha = this.reverse ? this.alphaState.h() - toAlpha : this.alphaState.h();
        // Uses the unclamped progress, so a late frame past the duration still ends the crossfade.
        this.finished = progress >= 1.0f;
        drawPainterWithAlpha(drawScope, this.from, fromAlpha);
        drawPainterWithAlpha(drawScope, this.to, toAlpha);
        if (this.finished) {
            // from is released; later draws take the finished branch and never touch it.
            this.from = null;
            return;
        }
        ja6 frameCounter = this.frameCounter;
        ((xs8) frameCounter).i(((xs8) frameCounter).h() + 1);
    }
}
