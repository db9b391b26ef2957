/*
 * Contract that reduces a rectangle to a single float value.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rectF);
}
