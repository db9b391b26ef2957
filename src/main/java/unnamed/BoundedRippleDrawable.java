/*
 * Ripple drawable that is bounded by a mask layer only when asked, and that reports itself as
 * projected only during its own dirty-bounds query.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;

    public ColorValue2 rippleState;
    public boolean inDirtyBoundsQuery;

    public BoundedRippleDrawable(boolean bounded) {
        // The mask ColorDrawable is passed only for a bounded ripple, so an unbounded one has
        // neither mask nor content layer.
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;
    }

    @Override // android.graphics.drawable.RippleDrawable, android.graphics.drawable.LayerDrawable, android.graphics.drawable.Drawable
    public final Rect getDirtyBounds() {
        // An unbounded ripple reports itself as projected only while its dirty bounds are computed
        if (!this.bounded) {
            this.inDirtyBoundsQuery = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Cleared after the super call whatever bounded is, so isProjected returns false at every
        // other time.
        this.inDirtyBoundsQuery = false;
        return dirtyBounds;
    }

    @Override
    public final boolean isProjected() {
        return this.inDirtyBoundsQuery;
    }
}
