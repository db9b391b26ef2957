/*
 * Draws a switch-like toggle chip in Compose. ToggleChip adds toggle semantics, centres and limits
 * the width, and resolves the thumb shape. ChipSurface then picks colors from the checked and
 * enabled state and draws a bordered track that holds a thumb. A single remembered interaction
 * source links toggle handling, the thumb's position element and its ripple.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

val MinWidth: Dp = DialogTokens2.headerSize
val MaxWidth: Dp = DialogTokens2.paddingSize
val Padding: Dp = DialogTokens2.fabSize
val Width: Dp = DialogTokens2.actionWidth
/**
 * Half the difference between Width and MinWidth; for example, 52 dp and 28 dp would give 12 dp.
 */
val HalfRange: Dp = (Width - MinWidth) / 2.0f
val Spec = ToggleSpec()

@Composable
fun ToggleChip(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)?,
    enabled: Boolean = true,
    colors: ColorSet16
) {
    // Remembered so the same source survives recomposition; it is shared with the thumb's position
    // element and ripple below.
    val interactionSource = remember { MutableInteractionSource() }
    // With a null callback no toggleable is added, so the chip takes no clicks and has no switch
    // role; indication is null here because the ripple is drawn on the thumb from the same source.
    val toggleableModifier = if (onCheckedChange != null) Modifier.toggleable(
        value = checked,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onCheckedChange
    ) else Modifier

    // After the content is centred, the width is held between Padding and Width.
    val finalModifier = modifier
        .then(toggleableModifier)
        .wrapContentSize(Alignment.Center)
        .widthIn(min = Padding, max = Width)
    val shape = ShapeTokenResolver.resolveShapeFromComposer(DialogTokens2.containerShape)

    ChipSurface(
        modifier = finalModifier,
        checked = checked,
        enabled = enabled,
        colors = colors,
        content = content,
        interactionSource = interactionSource,
        shape = shape
    )
}

@Composable
fun ChipSurface(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    colors: ColorSet16,
    content: (@Composable () -> Unit)?,
    interactionSource: MutableInteractionSource,
    shape: Shape
) {
    // Colors form four groups of four slots: enabled checked 1-4, enabled unchecked 5-8, disabled
    // checked 9-12, disabled unchecked 13-16; within a group content takes the first, container
    // the second, border the third and icon the fourth, so disabled and unchecked gives container
    // slot 14.
    val containerColor = if (enabled) {
        if (checked) colors.slot2 else colors.slot6
    } else {
        if (checked) colors.slot10 else colors.slot14
    }

    val contentColor = if (enabled) {
        if (checked) colors.slot1 else colors.slot5
    } else {
        if (checked) colors.slot9 else colors.slot13
    }

    val borderColor = if (enabled) {
        if (checked) colors.slot3 else colors.slot7
    } else {
        if (checked) colors.slot11 else colors.slot15
    }

    val iconColor = if (enabled) {
        if (checked) colors.slot4 else colors.slot8
    } else {
        if (checked) colors.slot12 else colors.slot16
    }

    val trackShape = ShapeTokenResolver.resolveShapeFromComposer(DialogTokens2.outlineShape)
    
    // The border is applied before the background, so it is drawn over the filled track; both use
    // the outline shape.
    Box(
        modifier = modifier
            .then(
                Modifier.border(DialogTokens2.outlineWidth, borderColor, trackShape)
            )
            .background(color = containerColor, shape = trackShape)
    ) {
        // Thumb: positioned by ThumbPositionElement, drawn with the given shape
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .then(
                    ThumbPositionElement(
                        interactionSource,
                        checked,
                        resolveMotionSpec(MotionSchemeKeyTokens.FastSpatial)
                    )
                )
                .indication(
                    interactionSource,
                    rippleIndication(bounded = false, radius = DialogTokens2.rippleSize / 2.0f)
                )
                .background(color = contentColor, shape = shape),
            contentAlignment = Alignment.Center
        ) {
            // Content sees iconColor through LocalContentColor; with null content the thumb is an
            // empty colored box.
            if (content != null) {
                CompositionLocalProvider(
                    LocalContentColor provides iconColor,
                    content = content
                )
            }
        }
    }
}
