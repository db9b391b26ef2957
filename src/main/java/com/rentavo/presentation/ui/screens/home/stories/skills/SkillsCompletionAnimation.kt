/*
 * Drives a skills-completion pulse by writing timed values into caller-owned states, about 2.6
 * seconds in all.
 */
package com.rentavo.presentation.ui.screens.home.stories.skills

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

internal suspend fun animateSkillsCompletion(
    screenAlpha: MutableFloatState,
    onComplete: () -> Unit,
    scale: MutableFloatState
    ) {
    delay(1_000)
    scale.floatValue = 1.1f
    delay(300)
    scale.floatValue = 0.97f
    delay(300)
    scale.floatValue = 1f
    delay(1_000)
    // The callback runs before the screen alpha is set to 1.
    onComplete()
    screenAlpha.floatValue = 1f
}
