/*
 * Holds an immutable snapshot of a back gesture: touch position, progress, swipe edge and frame
 * time. It can be built from a platform BackEvent, from a NavigationEvent, or from raw values.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventCompat(BackEvent backEvent) {
        // The platform frame time is read only on SDK 36 or later; on older devices the field is
        // 0, so that 0 does not come from the event.
        this(VpCacheKey1.getTouchX(backEvent), VpCacheKey1.getTouchY(backEvent), VpCacheKey1.getProgress(backEvent), VpCacheKey1.getSwipeEdge(backEvent), Build.VERSION.SDK_INT >= 36 ? BackEventApi36.getFrameTimeMillis(backEvent) : 0L);
    }

    /**
     * Produces text of the form BackEventCompat(touchX=…, …, frameTimeMillis=…), with
     * appendWithSuffix adding the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        return StringUtils2.appendWithSuffix(sb, this.frameTimeMillis, ')');
    }

    public BackEventCompat(float f, float f2, float f3, int i, long j) {
        this.touchX = f;
        this.touchY = f2;
        this.progress = f3;
        this.swipeEdge = i;
        this.frameTimeMillis = j;
    }

    public BackEventCompat(NavigationEvent navigationEvent) {
        this(navigationEvent.touchX, navigationEvent.touchY, navigationEvent.progress, navigationEvent.swipeEdge, navigationEvent.frameTimeMillis);
    }
}
