/*
 * Places the overlay content relative to screenContent according to layoutSpec. In Compact, the
 * alignment's ordinal picks whether content is stacked above, drawn over, or stacked below.
 * Fullscreen and CallActiveState draw content over screenContent inside a padded box. A one-shot
 * 450 ms timer clears visible, and only after that is the padding animated.
 */
package com.rentavo.uikit.displaymode

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import unnamed.CallActiveState
import unnamed.Compact
import unnamed.DisplayMode
import unnamed.DisplayModeConfiguration
import unnamed.Fullscreen

@Composable
fun ContentPlacement(
    scope: DisplayModeModifier,
    layoutSpec: DisplayMode,
    modifier: Modifier,
    config: DisplayModeConfiguration,
    content: @Composable DisplayModeModifier.() -> Unit,
    screenContent: @Composable () -> Unit,
) {
    // Stays true for 450 ms after entering composition; during that time the padding is applied
    // directly rather than animated.
    var visible by remember { mutableStateOf(true) }

    // Keyed on Unit, so the timer runs once per entry into composition and does not restart when
    // layoutSpec changes.
    LaunchedEffect(Unit) {
        delay(450L)
        visible = false
    }

    when (layoutSpec) {
        Compact -> {
            // Positions are grouped in threes: content before, over, or after the screen content
            when (config.compact.alignment.ordinal) {
                0, 1, 2 -> Column(modifier = modifier.fillMaxSize()) {
                    scope.content()
                    screenContent()
                }
                // Box draws later children on top, so calling content after screenContent places
                // it over the screen.
                3, 4, 5 -> Box(modifier = modifier.fillMaxSize()) {
                    screenContent()
                    scope.content()
                }
                6, 7, 8 -> Column(modifier = modifier.fillMaxSize()) {
                    screenContent()
                    scope.content()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        Fullscreen, CallActiveState -> {
            // Only CallActiveState insets the overlay by config.boundaries. Fullscreen uses zero
            // on every side, so content covers the whole box.
            var padding: PaddingValues = if (layoutSpec == CallActiveState) {
                val boundaries = config.boundaries
                PaddingValues(
                    start = boundaries.start(),
                    top = boundaries.top(),
                    end = boundaries.end(),
                    bottom = boundaries.bottom(),
                )
            } else {
                PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            }

            // The padding is only animated once the initial placement has settled
            if (!visible) {
                // Start and end are resolved against the layout direction, so in right-to-left
                // layouts start is the right edge.
                val direction = LocalLayoutDirection.current
                // animateDpAsState starts at its first target, so entering this branch does not
                // jump. A later switch from Fullscreen to CallActiveState animates each side from
                // 0dp to its boundary.
                val padStart by animateDpAsState(
                    padding.calculateStartPadding(direction),
                    animationSpec = DefaultSizeSpec,
                    label = "padStart",
                )
                val padTop by animateDpAsState(
                    padding.calculateTopPadding(),
                    animationSpec = DefaultSizeSpec,
                    label = "padTop",
                )
                val padEnd by animateDpAsState(
                    padding.calculateEndPadding(direction),
                    animationSpec = DefaultSizeSpec,
                    label = "padEnd",
                )
                val padBottom by animateDpAsState(
                    padding.calculateBottomPadding(),
                    animationSpec = DefaultSizeSpec,
                    label = "padBottom",
                )
                padding = PaddingValues(padStart, padTop, padEnd, padBottom)
            }

            Box(modifier = modifier.fillMaxSize()) {
                screenContent()
                // A fresh Modifier keeps the caller's modifier on the outer box only, and
                // matchParentSize sizes the inner box to it.
                Box(modifier = Modifier.matchParentSize().padding(padding)) {
                    scope.content()
                }
            }
        }
    }
}
