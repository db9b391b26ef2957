/*
 * Pairs a bitmap with a BitmapScale value so the two travel together.
 */
package unnamed

import android.graphics.Bitmap

data class BitmapWithScale(
    val bitmap: Bitmap,
    val scale: BitmapScale,
)
