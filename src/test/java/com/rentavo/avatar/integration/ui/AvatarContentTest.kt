/*
 * Composes AvatarContent in a Robolectric activity and checks which slot lambdas it invokes as the
 * display mode changes. The mode lives in a mutable state that is read inside setContent, so
 * assigning it recomposes with a new DisplayModeModifier from box. Each slot lambda appends a tag
 * to shown, and the test asserts on the distinct tags. Hidden shows the avatar and the hidden
 * content. Intro adds the intro content after a delay that the test waits out in real time.
 */
package com.rentavo.avatar.integration.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.rentavo.uikit.displaymode.DisplayModeAlignment
import com.rentavo.uikit.displaymode.DisplayModeModifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CompactConfiguration
import unnamed.DimensionState
import unnamed.DisplayMode
import unnamed.DisplayModeConfiguration
import unnamed.DisplayModePaddings
import unnamed.FloatingConfiguration
import unnamed.FullscreenConfiguration
import unnamed.Hidden
import unnamed.Intro

@RunWith(RobolectricTestRunner::class)
class AvatarContentTest {
    /**
     * Compact mode is aligned top centre, fullscreen and floating use their default settings, and
     * the paddings are 16, 24, 16 and 24 dp.
     */
    private val config = DisplayModeConfiguration(
        CompactConfiguration(DisplayModeAlignment.TOP_CENTER), FullscreenConfiguration(), FloatingConfiguration(),
        DisplayModePaddings(16.dp, 24.dp, 16.dp, 24.dp),
    )

    /**
     * Fixes a 400 x 800 dp layout at density 1, so dp equal px and the DimensionState's 400f by
     * 800f matches the size; only the mode differs between calls.
     */
    private fun box(mode: DisplayMode) = DisplayModeModifier(
        mode = mode, size = DpSize(400.dp, 800.dp),
        offsetX = mutableStateOf(0f), offsetY = mutableStateOf(0f), width = mutableStateOf(400.dp),
        height = mutableStateOf(800.dp), cornerRadius = mutableStateOf(0.dp), shadow = mutableStateOf(0.dp),
        isDragging = mutableStateOf(false), dragOffset = mutableStateOf(Offset.Zero), config = config,
        layoutSpec = DimensionState(400f, 800f, 0f, 0f, 0f, 0f, false), onClose = {}, density = Density(1f),
        onModeChange = {},
    )

    @Test
    fun eachModeShowsItsContentOverTheAvatar() {
        val shown = mutableListOf<String>()
        val mode = mutableStateOf<DisplayMode>(Hidden)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AvatarContent(box(mode.value), { shown += "avatar" }, { shown += "active" }, { shown += "hidden" }, { shown += "intro" })
        }
        shadowOf(Looper.getMainLooper()).idle()
        // distinct drops repeated calls and keeps first-call order, so this also shows the avatar
        // tag was recorded before the hidden one.
        assertEquals(listOf("avatar", "hidden"), shown.distinct())
        // The intro content fades in after a pause, which runs on the coroutine default delay, in real time.
        mode.value = Intro
        shadowOf(Looper.getMainLooper()).idle()
        // Waited for in real time, up to 10 s, since a loaded machine may run the delay late.
        val deadline = System.currentTimeMillis() + 10_000
        while ("intro" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        }
        assertEquals(true, "intro" in shown)
    }
}
