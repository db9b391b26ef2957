package com.rentavo.presentation.features.streak.achieved_streaks

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
}
