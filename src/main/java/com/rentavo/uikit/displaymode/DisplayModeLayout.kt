/*
 * Places one window over the window container and animates it between three modes: Compact,
 * Fullscreen and the floating CallActiveState. DisplayModeLayout turns the current mode and
 * configuration into a target DimensionState, animates each of its fields, and hands the animated
 * states and the shared drag state to ContentPlacement inside a DisplayModeModifier. The drag
 * position is kept in pixels in dragOffsetState, and the floating target reads it back as dp. The
 * two bound helpers give the pixel range for the 116 by 181 dp floating window.
 */
package com.rentavo.uikit.displaymode

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import unnamed.CallActiveState
import unnamed.Compact
import unnamed.DimensionState
import unnamed.DisplayMode
import unnamed.DisplayModeConfiguration
import unnamed.DisplayModePaddings
import unnamed.FloatingConfiguration
import unnamed.Fullscreen

/**
 * Position is animated in pixels as Float, while size and shape are animated as Dp.
 */
val DefaultPositionSpec: TweenSpec<Float> = tween(450)
val DefaultSizeSpec: TweenSpec<Dp> = tween(450)

@Composable
fun DisplayModeLayout(
    modifier: Modifier = Modifier,
    mode: State<DisplayMode>,
    config: DisplayModeConfiguration,
    modeTransitionSpec: AnimationSpec<Float> = DefaultPositionSpec,
    dragTransitionSpec: AnimationSpec<Dp> = DefaultSizeSpec,
    onClose: () -> Unit,
    extraContent: @Composable () -> Unit,
    onModeChange: (DisplayMode) -> Unit = {},
    content: @Composable DisplayModeModifier.() -> Unit
) {
    val currentMode = mode.value
    val dragOffsetState = remember { mutableStateOf(Offset(0f, 0f)) }
    val isDraggingState = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Every target below is measured against this container size, converted from pixels to dp.
    val safeAreaSize = with(density) {
        val containerSize = LocalWindowInfo.current.containerSize
        DpSize(containerSize.width.toDp(), containerSize.height.toDp())
    }
    val dragOffset = dragOffsetState.value

    // Each branch builds the target geometry in dp values plus a clickable flag, and only Compact
    // sets that flag to true.
    val targetLayoutSpec: DimensionState = when (currentMode) {
        Compact -> {
            val pos = config.compact.alignment
            val width = safeAreaSize.width * 1.0f
            val height = safeAreaSize.height * 0.3f
            DimensionState(
                width.value,
                height.value,
                when (pos.ordinal) {
                    0, 3, 6 -> 0.dp
                    1, 4, 7 -> (safeAreaSize.width - width) / 2.0f
                    2, 5, 8 -> safeAreaSize.width - width
                    else -> throw NoWhenBranchMatchedException()
                }.value,
                when (pos.ordinal) {
                    // Example on a 400 by 800 dp container: the height is 240 dp, so ordinal 7
                    // (bottom row) gives y = 800 − 240 = 560 dp, and x is 0 in every column
                    // because the width fills the container.
                    0, 1, 2 -> 0.dp
                    3, 4, 5 -> (safeAreaSize.height - height) / 2.0f
                    6, 7, 8 -> safeAreaSize.height - height
                    else -> throw NoWhenBranchMatchedException()
                }.value,
                0.dp.value,
                0.dp.value,
                true
            )
        }

        Fullscreen -> {
            val pos = config.fullscreen.alignment
            // Both sizes fill the container, so every alignment yields x and y of 0.
            val width = safeAreaSize.width * 1.0f
            val height = safeAreaSize.height * 1.0f
            DimensionState(
                width.value,
                height.value,
                when (pos.ordinal) {
                    0, 3, 6 -> 0.dp
                    1, 4, 7 -> (safeAreaSize.width - width) / 2.0f
                    2, 5, 8 -> safeAreaSize.width - width
                    else -> throw NoWhenBranchMatchedException()
                }.value,
                when (pos.ordinal) {
                    0, 1, 2 -> 0.dp
                    3, 4, 5 -> (safeAreaSize.height - height) / 2.0f
                    6, 7, 8 -> safeAreaSize.height - height
                    else -> throw NoWhenBranchMatchedException()
                }.value,
                0.dp.value,
                0.dp.value,
                false
            )
        }

        // The floating window has a fixed size, and its position is dragOffsetState converted from
        // pixels to dp here, then back to pixels by animX and animY.
        CallActiveState -> {
            DimensionState(
                116.dp.value,
                181.dp.value,
                with(density) { dragOffset.x.toDp() }.value,
                with(density) { dragOffset.y.toDp() }.value,
                25.dp.value,
                8.dp.value,
                false
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }

    // During a drag, snap() makes the position follow the finger at once; otherwise mode changes
    // tween with modeTransitionSpec.
    val animX = animateFloatAsState(
        targetValue = with(density) { targetLayoutSpec.xDp.dp.toPx() },
        animationSpec = if (isDraggingState.value) snap() else modeTransitionSpec,
        label = "x"
    )
    val animY = animateFloatAsState(
        targetValue = with(density) { targetLayoutSpec.yDp.dp.toPx() },
        animationSpec = if (isDraggingState.value) snap() else modeTransitionSpec,
        label = "y"
    )
    val animWidth = animateDpAsState(
        targetValue = targetLayoutSpec.widthDp.dp,
        animationSpec = dragTransitionSpec,
        label = "width"
    )
    val animHeight = animateDpAsState(
        targetValue = targetLayoutSpec.heightDp.dp,
        animationSpec = dragTransitionSpec,
        label = "height"
    )
    val animCornerRadius = animateDpAsState(
        targetValue = targetLayoutSpec.cornerRadius.dp,
        animationSpec = dragTransitionSpec,
        label = "cornerRadius"
    )
    val animShadow = animateDpAsState(
        targetValue = targetLayoutSpec.shadowElevation.dp,
        animationSpec = dragTransitionSpec,
        label = "shadow"
    )

    // This resets any earlier drag each time the mode or config changes into CallActiveState.
    // Example: on 400 by 800 dp at density 2 it gives (284 × 2, 619 × 2) = (568, 1238) px, and a
    // container smaller than the window clamps to 0. The first composition in the new mode still
    // targets the previous offset until this effect runs.
    LaunchedEffect(currentMode, config) {
        if (currentMode == CallActiveState) {
            // Places the floating window in the bottom end corner of the screen
            with(density) {
                dragOffsetState.value = Offset(
                    (safeAreaSize.width - 116.dp).toPx().coerceAtLeast(0f),
                    (safeAreaSize.height - 181.dp).toPx().coerceAtLeast(0f)
                )
            }
        }
    }

    // Every animated value is a key, so a new instance is built on each animation frame and drag
    // step. onClose and onModeChange are not keys.
    val displayModeModifier = remember(
        currentMode, animX.value, animY.value, animWidth.value, animHeight.value,
        animCornerRadius.value, animShadow.value, isDraggingState.value, dragOffsetState.value,
        safeAreaSize.width, safeAreaSize.height, density, config, targetLayoutSpec.clickable
    ) {
        DisplayModeModifier(
            mode = currentMode,
            size = safeAreaSize,
            offsetX = animX,
            offsetY = animY,
            width = animWidth,
            height = animHeight,
            cornerRadius = animCornerRadius,
            shadow = animShadow,
            isDragging = isDraggingState,
            dragOffset = dragOffsetState,
            config = config,
            layoutSpec = targetLayoutSpec,
            onClose = onClose,
            density = density,
            onModeChange = onModeChange
        )
    }

    ContentPlacement(displayModeModifier, currentMode, modifier, config, content, extraContent)
}

/** Horizontal range in pixels in which the floating window can be dragged. */
fun horizontalDragBounds(
    density: Density,
    paddings: DisplayModePaddings,
    floatingConfig: FloatingConfiguration,
    parentWidth: Dp
): Pair<Float, Float> {
    // Example: a 400 dp parent with 16 dp start and end padding at density 2 gives (400 − 116 −
    // 32) × 2 = 504 px. Negative results clamp to 0, so the range never inverts.
    val max = with(density) { (parentWidth - 116.dp - paddings.start() - paddings.end()).toPx() }
    return Pair(0f, max.coerceAtLeast(0f))
}

/** Vertical range in pixels in which the floating window can be dragged. */
fun verticalDragBounds(
    density: Density,
    paddings: DisplayModePaddings,
    floatingConfig: FloatingConfiguration,
    parentHeight: Dp
): Pair<Float, Float> {
    // Same rule as the horizontal bound, using the 181 dp window height and the top and bottom
    // paddings.
    val max = with(density) { (parentHeight - 181.dp - paddings.top() - paddings.bottom()).toPx() }
    return Pair(0f, max.coerceAtLeast(0f))
}
