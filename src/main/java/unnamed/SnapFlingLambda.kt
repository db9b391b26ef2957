/*
 * Handles one animation frame of a snapping fling by turning the animated value into a scroll step
 * relative to previousValue, a Ref shared with the caller that holds the value already applied.
 * Each step goes out either through b.b or through scrollScope.scrollBy followed by onDelta.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.b
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SnapFlingLambda(
    val targetOffset: Float,
    val previousValue: Ref.FloatRef,
    val scrollScope: ScrollingScope,
    val onDelta: (Float) -> Unit,
    val mode: Byte
) : (AnimationStepScope) -> Unit {

    // Mode 0 is a decay step that stops once the target is reached; any other mode steps towards the target.
    override fun invoke(scope: AnimationStepScope) {
        when (mode.toInt()) {
            0 -> {
                val current = Math.abs(((scope.valueState as ValueState).getValue() as Number).toFloat())
                val target = Math.abs(targetOffset)
                val state = scope.valueState
                // Magnitudes are compared, so the check works for negative and positive targets
                // alike; for example, a value of -120 against a target of -100 counts as reached.
                if (current >= target) {
                    val coerced = b.d(((state as ValueState).getValue() as Number).toFloat(), targetOffset)
                    b.b(
                        scope,
                        scrollScope,
                        onDelta,
                        coerced - previousValue.element
                    )
                    // After cancelling, previousValue is set to the b.d result so that it matches
                    // the step just sent.
                    scope.cancel()
                    previousValue.element = coerced
                } else {
                    val valueState = state as ValueState
                    b.b(
                        scope,
                        scrollScope,
                        onDelta,
                        (valueState.getValue() as Number).toFloat() - previousValue.element
                    )
                    // Without a cancel, previousValue follows the raw animated value, so the next
                    // frame sends only the change since this one.
                    previousValue.element = (valueState.getValue() as Number).toFloat()
                }
            }
            else -> {
                val coerced = b.d(((scope.valueState as ValueState).getValue() as Number).toFloat(), targetOffset)
                // Only the part since the last frame is scrolled; for example, a b.d result of 40
                // after a previousValue of 32 scrolls by 8.
                val delta = coerced - previousValue.element
                var consumed: Float
                try {
                    consumed = scrollScope.scrollBy(delta)
                } catch (e: CancellationException) {
                    // A cancelled scroll also cancels the animation and counts as nothing
                    // consumed.
                    scope.cancel()
                    consumed = 0.0f
                }

                onDelta(consumed)
                // Stops when more than half a pixel was left unconsumed (for example, delta 8 with
                // 7.2 consumed) or when b.d returned something other than the animated value.
                if (Math.abs(delta - consumed) > 0.5f ||
                    coerced != ((scope.valueState as ValueState).getValue() as Number).toFloat()
                ) {
                    scope.cancel()
                }

                // previousValue advances by what was consumed rather than by delta, so it reflects
                // only what was actually scrolled.
                previousValue.element += consumed
            }
        }
    }
}
