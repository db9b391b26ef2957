/*
 * Starts a coroutine that waits 100 ms, then sets the target colour and snaps the alpha animation
 * to full.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal fun launchMicroWinAnimation(
    scope: CoroutineContextProvider,
    anim: MutableState<ColorValue>,
    toColor: Long,
    animation: AlphaAnimatable,
) {
    scope.launchCoroutineWithDefaults {
        delay(100L)
        anim.value = ColorValue(toColor)
        animation.snapTo(1f)
    }
}
