/*
 * Composable content that places a Lottie animation at a vertical position set by scale. A
 * zero-height, full-width spacer is centred vertically in the parent with scale as its bias. The
 * animation is then centred on that spacer.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

class MicroWinAnimationBlock(
    private val trigger: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val scale: Float,
    private val composition: LottieCompositionResult,
    private val animatable: LottieAnimationState
) {
    val content: @Composable () -> Unit = {
        trigger.value = Unit
        constraintScope.reset()

        with(constraintScope) {
            // Refs are created after reset() so each composition starts from an empty set of
            // references.
            val (start, end) = createRefs()

            val modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0f)

            Spacer(
                modifier = modifier.constrainAs(end) {
                    // Bias 0 puts the spacer at the top, 0.5 in the middle and 1 at the bottom;
                    // scale 0.25 places it a quarter of the way down.
                    centerVerticallyTo(parent, bias = scale)
                }
            )

            // Progress goes in as a lambda, so the value is read when the animation draws rather
            // than during this composition.
            LottieAnimation(
                composition = composition.value,
                progress = { animatable.progress },
                modifier = Modifier.constrainAs(start) {
                    centerTo(end)
                }
            )
        }
    }
}
