/*
 * Plays a pulse only when the state asks for it; otherwise it returns at once. It snaps to 1,
 * grows to 1.3 over 350 ms, then shrinks back to 1 over 350 ms.
 */
package com.rentavo.presentation.features.streak.reached_goal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.ColorSpace2
import unnamed.ReachedStreakGoalScreenState

internal suspend fun Animatable<Float, AnimationVector1D>.playStreakScaleAnimation(state: ReachedStreakGoalScreenState) {
	if (!state.showStreakAnimation) return
	
	snapTo(1.0f)

	animateTo(
		targetValue = 1.3f,
		animationSpec = tween(350, easing = ColorSpace2.easing)
	)
	animateTo(
		targetValue = 1f,
		animationSpec = tween(350, easing = ColorSpace2.easing)
	)
}
