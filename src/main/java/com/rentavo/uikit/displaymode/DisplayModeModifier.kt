/*
 * Turns the animated layout states from DisplayModeLayout into one Modifier chain for the window
 * and handles its clicks and drags. buildModifier reads each state once, then applies offset,
 * size, shadow and clipping. It adds a close-on-click handler when the target is clickable, a drag
 * detector only in CallActiveState, and a slight enlargement while dragging. The drag callbacks
 * write into the shared isDragging and dragOffset states, which DisplayModeLayout reads on its
 * next composition.
 */
package com.rentavo.uikit.displaymode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import com.rentavo.uikit.displaymode.onDrag as onDragWithinBounds
import unnamed.CallActiveState
import unnamed.DimensionState
import unnamed.DisplayMode
import unnamed.DisplayModeConfiguration
import unnamed.DisplayModeElement

class DisplayModeModifier(
    val mode: DisplayMode,
    val size: DpSize,
    private val offsetX: State<Float>,
    private val offsetY: State<Float>,
    private val width: State<Dp>,
    private val height: State<Dp>,
    private val cornerRadius: State<Dp>,
    private val shadow: State<Dp>,
    internal val isDragging: MutableState<Boolean>,
    internal val dragOffset: MutableState<Offset>,
    internal val config: DisplayModeConfiguration,
    private val layoutSpec: DimensionState,
    internal val onClose: () -> Unit,
    internal val density: Density,
    internal val onModeChange: (DisplayMode) -> Unit,
) {
    val initialMode: DisplayMode = mode

    init {
        // Reads the current animated values when the scope is created
        offsetX.value
        offsetY.value
        width.value
        height.value
        cornerRadius.value
        shadow.value
        isDragging.value
        dragOffset.value
        size.width
        size.height
    }

    fun buildModifier(): Modifier {
        // The values are read once, so the returned chain is fixed to this frame;
        // DisplayModeLayout builds a new instance when any of them changes.
        val x = offsetX.value
        val y = offsetY.value
        val currentWidth = width.value
        val currentHeight = height.value
        val currentShadow = shadow.value
        val currentCornerRadius = cornerRadius.value
        val dragging = isDragging.value
        val dragStart: (Offset) -> Unit = ::onDragStart
        val dragEnd: () -> Unit = ::onDragEnd
        // This resolves through the import alias to the top-level onDrag, not to the private
        // onDrag member below.
        val drag: (PointerInputChange, Offset) -> Unit = this::onDragWithinBounds
        val click: () -> Unit = ::onClick
        val currentMode = mode

        // The offset comes first so the window moves before it is sized, and the shadow is drawn
        // before the clip so it stays visible outside the rounded corners.
        val base = Modifier
            .offset { IntOffset(x.roundToInt(), y.roundToInt()) }
            .then(DisplayModeElement())
            .width(currentWidth)
            .height(currentHeight)
            .shadow(currentShadow, RoundedCornerShape(currentCornerRadius))
            .clip(RoundedCornerShape(currentCornerRadius))

        val clickModifier = if (layoutSpec.clickable) {
            // Only Compact sets clickable, so tapping the compact window calls onClose.
            Modifier.clickable { click() }
        } else {
            Modifier
        }

        // Only the floating mode can be moved by dragging
        val dragModifier = if (currentMode == CallActiveState) {
            // The Unit key keeps one gesture detector across rebuilt instances; its start and end
            // callbacks only write the shared isDragging state, so they still reach later
            // instances.
            Modifier.pointerInput(Unit) {
                detectDragGestures(onDragStart = dragStart, onDragEnd = dragEnd, onDrag = drag)
            }
        } else {
            Modifier
        }

        return base
            .then(clickModifier)
            .then(dragModifier)
            .graphicsLayer {
                shape = RoundedCornerShape(currentCornerRadius)
                clip = true
                // Example: a 116 by 181 dp window draws at about 121.8 by 190 dp while dragged,
                // and its layout size stays the same.
                if (dragging && currentMode == CallActiveState) {
                    scaleX = 1.05f
                    scaleY = 1.05f
                }
            }
            // Consumes clicks so they do not reach the content below
            .then(if (layoutSpec.clickable) Modifier else Modifier.clickable(interactionSource = null, indication = null) {})
    }

    private fun onDragStart(startPosition: Offset) {
        // Setting this switches the x and y animations in DisplayModeLayout to snap and turns on
        // the scale-up.
        isDragging.value = true
    }

    /**
     * Consuming the change keeps other pointer handlers from acting on it. The offset builds up in
     * pixels, e.g. (568, 1238) plus (−20, 10) gives (548, 1248).
     */
    private fun onDrag(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        dragOffset.value = dragOffset.value + dragAmount
    }

    private fun onDragEnd() {
        // Clearing the flag restores modeTransitionSpec for position, so the next mode change
        // tweens again.
        isDragging.value = false
    }

    private fun onClick() {
        onClose()
    }
}
