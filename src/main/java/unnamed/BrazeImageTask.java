/*
 * Wraps an ImageView and a mode byte as a no-argument function; each invoke passes the view to one
 * of two static BrazeImageUtils calls and returns what that call gives.
 */
package unnamed;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeImageTask implements Function0 {
    public final byte mode;
    public final ImageView imageView;

    public BrazeImageTask(ImageView imageView, byte mode) {
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ImageView this_blurBehindOnLollipop = this.imageView;
        // Only mode 0 takes the first call, and every other byte value falls to the second.
        switch (mode) {
            case 0:
                return BrazeImageUtils.l(this_blurBehindOnLollipop);
            default:
                return BrazeImageUtils.q(this_blurBehindOnLollipop);
        }
    }
}
