/*
 * Drawable.Callback whose behaviour is picked by kind. Kind 0 hands invalidation and scheduling
 * straight to the AnimatedDrawable target. Any other kind treats target as the painter type a:
 * invalidation increments the integer in its state g and writes the drawable's intrinsic size to
 * state h, while scheduling posts to and removes from the shared Handler held by the lazy value
 * b.a_2.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final byte kind;

    public final Object target;

    public DrawableCallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable d) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AnimatedDrawable) target).invalidateSelf();
                return;
            default:
                d.getClass();
                com.google.accompanist.drawablepainter.a painter = (com.google.accompanist.drawablepainter.a) target;
                ObservableState counterState = painter.g;
                ((SnapshotStateValue) counterState).setValue(Integer.valueOf(((Number) ((SnapshotStateValue) counterState).getValue()).intValue() + 1));
                Drawable drawable = painter.f;
                LazyValue mainHandler = com.google.accompanist.drawablepainter.b.a_2;
                // Unspecified size unless the drawable reports intrinsic dimensions.
                long intrinsicSize = 9205357640488583168L;
                // Drawable reports -1 for a dimension it lacks, so the size is set only when both
                // are non-negative.
                if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
                    intrinsicSize = SizeUtils.packSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                ObservableState sizeState = painter.h;
                ((SnapshotStateValue) sizeState).setValue(new SizeValue(intrinsicSize));
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable d, Runnable r, long uptimeMillis) {
        switch (kind) {
            case 0:
                ((AnimatedDrawable)target).scheduleSelf(r, uptimeMillis);
                return;
            default:
                d.getClass();
                r.getClass();
        ((Handler) com.google.accompanist.drawablepainter.b.a_2.getValue()).postAtTime(r, uptimeMillis);
        }

    }

    @Override
    public final void unscheduleDrawable(Drawable d, Runnable r) {
        switch (kind) {
            case 0:
                ((AnimatedDrawable)target).unscheduleSelf(r);
                return;
            default:
                d.getClass();
                r.getClass();
        ((Handler) com.google.accompanist.drawablepainter.b.a_2.getValue()).removeCallbacks(r);
        }

    }
}
