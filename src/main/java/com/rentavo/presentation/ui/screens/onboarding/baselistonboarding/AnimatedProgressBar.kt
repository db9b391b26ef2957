/*
 * Draws a 12 dp rounded track whose accent-coloured part grows linearly from startProgress to
 * endProgress percent. An Animatable holds the current percent, and a LaunchedEffect keyed on the
 * clamped end value animates it. Each frame splits the row's width between the filled box and an
 * empty spacer by weight, so the fill always tracks the animated value.
 */
package com.rentavo.presentation.ui.screens.onboarding.baselistonboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.LocalAppShapes

@Composable
fun AnimatedProgressBar(
    startProgress: Int,
    endProgress: Int,
    modifier: Modifier,
    durationMillis: Int = 2000,
) {
    // Both ends are clamped to 0..100, so an input of 130 draws as 100 and an input of -5 draws as
    // 0.
    val startLength = startProgress.coerceIn(0, 100).toFloat()
    val endLength = endProgress.coerceIn(0, 100).toFloat()
    // remember keeps the Animatable across recompositions, so a later change to startProgress
    // alone does not move the bar; only the first LaunchedEffect run snaps it to startLength.
    val animatedLength = remember { Animatable(startLength) }
    var hasAnimationStarted = remember { mutableStateOf(false) }
    // Keyed on endLength: a new end value restarts the animation from wherever the bar currently
    // is, not from startProgress.
    LaunchedEffect(endLength) {
        if (!hasAnimationStarted.value) {
            animatedLength.snapTo(startLength)
            hasAnimationStarted.value = true
        }
        animatedLength.animateTo(
            targetValue = endLength,
            animationSpec =
                tween(
                    durationMillis = durationMillis,
                    easing = LinearEasing,
                ),
        )
    }

    // Weights are fractions of the track; for example, an animated value of 40 gives 0.4 filled
    // and 0.6 empty.
    val firstPartWeight = animatedLength.value / 100f
    val secondPartWeight = 1f - firstPartWeight

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(12.dp)
                .background(AppColors.Neutral.copy(alpha = 0.05f), LocalAppShapes.current.rounded)
                .clip(LocalAppShapes.current.rounded),
    ) {
        // Compose's weight() needs a value above zero, so a part with no width is left out
        // instead; at 0 only the spacer is drawn, and at 100 only the fill is drawn.
        if (firstPartWeight > 0f) {
            Box(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .weight(firstPartWeight)
                        .background(AppColors.Accent, LocalAppShapes.current.rounded),
            ) {
                // Thin highlight strip inside the filled part
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                            .fillMaxWidth()
                            .height(3.dp)
                            .background(
                                if (endProgress == 100) AppColors.Accent else AppColors.Contrast.copy(alpha = 0.3f),
                                LocalAppShapes.current.rounded,
                            ),
                )
            }
        }
        if (secondPartWeight > 0f) {
            Spacer(modifier = Modifier.weight(secondPartWeight))
        }
    }
}
