/*
 * Draws another painter with a color filter applied. The intrinsic size is read once at
 * construction, so later changes in the wrapped painter's size are not seen. Each draw passes the
 * full drawing size and the filter to the wrapped painter.
 */
package unnamed;

public final class TintedPainter extends androidx.compose.ui.graphics.painter.a {
    public final ColorFilterSpec colorFilter;
    public final long intrinsicSize;
    public final androidx.compose.ui.graphics.painter.a painter;

    public TintedPainter(androidx.compose.ui.graphics.painter.a painter, ColorFilterSpec colorFilter) {
        painter.getClass();
        this.painter = painter;
        this.colorFilter = colorFilter;
        this.intrinsicSize = painter.i();
    }

    @Override // androidx.compose.ui.graphics.painter.a
    public long i() {
        return this.intrinsicSize;
    }

    @Override // androidx.compose.ui.graphics.painter.a
    public void j(DrawingScope drawingScope) {
        androidx.compose.ui.graphics.painter.a.h(this.painter, drawingScope, drawingScope.getSize(), this.colorFilter, 2);
    }
}
