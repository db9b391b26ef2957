/*
 * Checks that dragging the floating call window keeps its offset within the allowed drag bounds.
 * The first test calls the bound functions and onDrag directly, and the second sends real touch
 * events through a Compose activity. Both start the window at offset (200, 300) and expect it
 * clamped to (252, 0). floatingWindow builds the modifier around a drag-offset state that the
 * caller owns, so each test reads its result from that state.
 */
package com.rentavo.uikit.displaymode

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CallActiveState
import unnamed.CompactConfiguration
import unnamed.DimensionState
import unnamed.DisplayModeConfiguration
import unnamed.DisplayModePaddings
import unnamed.FloatingConfiguration
import unnamed.FullscreenConfiguration

@RunWith(RobolectricTestRunner::class)
class DisplayModeDragTest {
    /**
     * Shared by both tests: a compact mode aligned top centre, default fullscreen and floating
     * setups, and four paddings that reach the bound functions below through config.
     */
    private val config = DisplayModeConfiguration(
        CompactConfiguration(DisplayModeAlignment.TOP_CENTER),
        FullscreenConfiguration(),
        FloatingConfiguration(),
        DisplayModePaddings(16.dp, 24.dp, 16.dp, 24.dp),
    )

    /**
     * Builds a 116 by 181 dp window at density 1, so dp and px values match, inside a 400 by 800
     * dp area. The tests read back only dragOffset, and the close and mode-change callbacks do
     * nothing.
     */
    private fun floatingWindow(dragOffset: MutableState<Offset>) = DisplayModeModifier(
        mode = CallActiveState, size = DpSize(400.dp, 800.dp),
        offsetX = mutableStateOf(0f), offsetY = mutableStateOf(0f), width = mutableStateOf(116.dp),
        height = mutableStateOf(181.dp), cornerRadius = mutableStateOf(25.dp), shadow = mutableStateOf(8.dp),
        isDragging = mutableStateOf(false), dragOffset = dragOffset, config = config,
        layoutSpec = DimensionState(116f, 181f, 0f, 0f, 25f, 8f, false), onClose = {}, density = Density(1f),
        onModeChange = {},
    )

    // The drag's state writes have Compose's apply notice queued on the main looper: it is run here, as a queue
    // dropped at the test's end would keep later Compose content from recomposing.
    @After fun stop() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a pressed pointer change at the origin; onDrag gets the drag amount separately from
     * this change.
     */
    private fun change() = PointerInputChange(PointerId(0), 0L, Offset.Zero, true, 0L, Offset.Zero, true, false)

    @Test
    fun draggingStaysInsideTheBoundariesAndSnapsBackWithoutRoom() {
        // The expected ends equal the area less the window and the paddings on both sides: 400 -
        // 116 - 16 - 16 = 252 across and 800 - 181 - 24 - 24 = 571 down. An area 100 wide is
        // narrower than the window, so its range shrinks to 0 to 0.
        fun bounds(width: Float) = horizontalDragBounds(Density(1f), config.boundaries, config.floating, width.dp)
        assertEquals(0f to 252f, bounds(400f))
        assertEquals(0f to 0f, bounds(100f))
        assertEquals(0f to 571f, verticalDragBounds(Density(1f), config.boundaries, config.floating, 800.dp))

        val offset = mutableStateOf(Offset(200f, 300f))
        // (200, 300) plus the drag (100, -400) is (300, -100), which the bounds clamp to (252, 0).
        floatingWindow(offset).onDrag(change(), Offset(100f, -400f))
        assertEquals(Offset(252f, 0f), offset.value)
    }

    @Test
    fun aFingerDraggingTheBoxPastTheEdgesLeavesItAtTheBoundaries() {
        val offset = mutableStateOf(Offset(200f, 300f))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(floatingWindow(offset).buildModifier()) }
        // Runs the first composition and layout so the box is on screen before the first touch.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // MotionEvent coordinates are in window space, so each point is shifted by the content
        // view's position in the window to land at the given spot inside the content.
        val location = IntArray(2).also { root.findViewById<View>(android.R.id.content)!!.getLocationInWindow(it) }
        // Overall the finger moves by (350, -500), which from (200, 300) would reach (550, -200);
        // the last points lie far past the top and right.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 50f, 100f), Triple(MotionEvent.ACTION_MOVE, 100f, 60f),
            Triple(MotionEvent.ACTION_MOVE, 400f, 10f), Triple(MotionEvent.ACTION_MOVE, 400f, -400f), Triple(MotionEvent.ACTION_UP, 400f, -400f))) {
            root.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x + location[0], y + location[1], 0))
            // Idling after each event lets Compose handle it and write the offset before the next
            // event arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Overshooting on both axes leaves the same clamped offset as the direct onDrag call in
        // the test above.
        assertEquals(Offset(252f, 0f), offset.value)
    }
}
