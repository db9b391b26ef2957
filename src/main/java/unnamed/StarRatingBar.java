/*
 * RatingBar styled from the ratingBarStyle attribute that hands its XML attributes to a
 * CacheConfig helper. When that helper holds a cached bitmap, measuring widens the bar to one
 * bitmap width per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.rentavo.app.R;

public final class StarRatingBar extends RatingBar {
    public final CacheConfig helper;

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        // The theme check runs before the helper exists, so it depends only on the view and its
        // context.
        ThemeColorUtils.checkAppCompatTheme(this, this.getContext());
        this.helper = new CacheConfig(this, (byte) 1);
        // init must come after helper is assigned, since onMeasure reads helper's cachedBitmap.
        this.helper.init(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first, so the height kept below is the one it computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.helper.cachedBitmap;
        if(bitmap != null) {
            // For example, a 24-pixel-wide bitmap with 5 stars asks for 120 pixels, which
            // resolveSizeAndState then fits to the width spec.
            this.setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
        }
    }
}
