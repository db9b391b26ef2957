package com.rentavo.presentation.features.streak.achieved_streaks

import android.graphics.Bitmap
import android.os.Looper
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The day streak screen opens over the app's component and shows the streak's texts it loaded. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DayStreakFragmentTest {
    private val host = FeatureFragmentHost("""{"user_id":"u8","current_streak":3,"goals":[]}""")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheDaysTextsOfTheStreak() {
        val fragment = host.start(DayStreakFragment())
        host.idleUntil { fragment.viewModel.uiState.value.streakDays == 3 }
        val state = fragment.viewModel.uiState.value
        host.idleUntil { host.texts(fragment).contains(state.achievedText) }
        assertEquals(3, state.streakDays)
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(listOf(state.achievedText, state.achievedSubtitle)))
    }

    @Test
    fun shareShowsTheSharePopUpAndItsDismissClosesIt() {
        val fragment = host.start(DayStreakFragment())
        host.idleUntil { fragment.viewModel.uiState.value.streakDays == 3 }
        // The resume's dismiss has run its course.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val text = fragment.resources.getQuantityString(R.plurals.share_streak_text, 3, 3)
        fun popUp() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { text in host.texts(it.window!!.decorView) } == true
        assertFalse(popUp())
        // The share button hands the screen's picture to its listener.
        AchievedStreakShareListener(fragment, 0).invoke(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        host.idleUntil { popUp() }
        assertTrue(popUp())
        ShadowDialog.getLatestDialog().onBackPressed()
        host.idleUntil { !popUp() }
        assertFalse(popUp() || fragment.viewModel.uiState.value.showShareStreakPopUp)
    }
}
