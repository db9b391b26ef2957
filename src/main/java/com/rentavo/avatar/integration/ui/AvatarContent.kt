/*
 * Draws an avatar in a box that a display-mode modifier sizes and places, then layers content for
 * the current mode over it. The value of initialMode drives three things: a delayed fade-in of the
 * intro content, the avatar's animated scale, and which slot is drawn or whether onHidden fires.
 */
package com.rentavo.avatar.integration.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import com.rentavo.uikit.displaymode.DisplayModeModifier
import com.rentavo.uikit.displaymode.DefaultPositionSpec
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import unnamed.CallActiveState
import unnamed.Hidden
import unnamed.Intro

@Composable
fun AvatarContent(displayMode: DisplayModeModifier, avatar: @Composable (Modifier) -> Unit, activeContent: @Composable (Modifier) -> Unit, onHidden: () -> Unit, introContent: @Composable () -> Unit) {

    // Starts false so the intro's AnimatedVisibility has a false-to-true change to fade in.
    // remember keeps the value across recompositions.
    val animatedIntroContentsVisibility = remember { mutableStateOf(value = false) }

    // Keyed on initialMode, so each mode change cancels any pending delay and resets visibility.
    // Re-entering Intro replays the 300 ms pause and then the 600 ms fade.
    LaunchedEffect(key1 = displayMode.initialMode) {
        animatedIntroContentsVisibility.value = false
        if (displayMode.initialMode == Intro) {
            // Reveal the intro content only after a short pause
            delay(300.milliseconds)
            animatedIntroContentsVisibility.value = true
        }
    }

    // CallActiveState scales the avatar to 1.4, so a 100-unit avatar draws at 140; every other
    // mode animates back to 1.0.
    val avatarScale: Float by animateFloatAsState(
        targetValue = if (displayMode.initialMode == CallActiveState) 1.4f else 1.0f,
        animationSpec = DefaultPositionSpec,
        label = "avatarScale"
    )

    Box(
        modifier = displayMode.buildModifier(),
        contentAlignment = Alignment.Center,
    ) {

        avatar(Modifier.fillMaxSize().scale(scaleX = avatarScale, scaleY = avatarScale))

        when (displayMode.initialMode) {
            Hidden -> {
                // This runs inside composition, so it fires on every recomposition while the mode
                // stays Hidden.
                onHidden()
            }

            Intro -> {
                AnimatedVisibility(
                    visible = animatedIntroContentsVisibility.value,
                    enter = fadeIn(
                        animationSpec = tween(durationMillis = 600)
                    ),
                    exit = fadeOut(
                        animationSpec = tween(durationMillis = 600)
                    )
                ) {
                    introContent()
                }
            }

            CallActiveState -> {
                // Gets a bare Modifier, so the Box centres it without the avatar's scale.
                activeContent(Modifier)
            }
        }
    }
}
