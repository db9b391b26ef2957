/*
 * Wraps another OverscrollDeltaPolicy and turns its delta into a distance counted in whole steps
 * of pagerState.o() from the current offset. When the inner delta is nonzero and the move crosses
 * a bound, the distance is stepped until it reaches the delta. Otherwise the offset is rounded to
 * one side and clamped to plus or minus latter.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.d
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastCoerceIn
import kotlin.math.absoluteValue

class PagerFlingBehavior(
    val pagerState: d,
    val flingBehavior: OverscrollDeltaPolicy,
    val layoutDirection: LayoutDirection,
) : OverscrollDeltaPolicy {

    override fun computeScrollDelta(target:Float, former: Float, latter: Float): Float {
        var flag = false
        val delta = flingBehavior.computeScrollDelta(target, former, latter)
        if (target > 0) {
            if (former+target > latter) flag = true
        }else{
            // Int.SIZE_BITS / Float.SIZE_BITS is 32 / 32, so this lower bound is 1.0.
            if (former+target <= Int.SIZE_BITS / Float.SIZE_BITS.toFloat()) flag = true
        }

        if (delta.absoluteValue != 0.0f && flag) {
            // Right-to-left horizontal layouts start from f minus o() instead of minus f.
            var distance = if (layoutDirection == LayoutDirection.Rtl && pagerState.l().e == Orientation.Horizontal) {
                (pagerState.f  * -1 + pagerState.o()) * -1.0f
            }else {
                pagerState.f  * -1.0f
            }

            if (delta > 0) {
                // Example: a start of -40, o() of 100 and a delta of 250 step through -40, 60, 160
                // and 260, so 260 is returned.
                while (delta > 0 && distance < delta) {
                    distance += pagerState.o()
                }
            } else {
                while (delta < 0 && distance > delta) {
                    distance -= pagerState.o()
                }
            }
            return distance
        }

        val absolutePositionedOffset = pagerState.f
        return when {
            // An offset within 1e-6 of zero counts as settled and yields no move.
            absolutePositionedOffset.absoluteValue < 0.000001 -> 0f
            else -> {
                val distance = if (layoutDirection == LayoutDirection.Rtl && pagerState.l().e == Orientation.Horizontal) {
                    (pagerState.f  * -1 + pagerState.o()) * -1.0f
                }else {
                    pagerState.f  * -1.0f
                }
                (if (layoutDirection == LayoutDirection.Rtl && pagerState.l().e == Orientation.Horizontal) {
                    if (pagerState.E.value) {
                        distance
                    }else {
                        distance + pagerState.o()
                    }
                } else if (pagerState.E.value){
                    distance + pagerState.o()
                } else {
                    distance
                }).fastCoerceIn(-latter, latter)
            }
        }
    }
}
