package com.rentavo.presentation.ui.screens.main.userprofile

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
import unnamed.AchievementsFragmentArgs2

/**
 * The profile tab opens over the app's component and shows the learner's name and the achievements
 * the stand-in counted; all achievements opens with them by kind.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserProfileFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun theProfileShowsTheNameAndTheAchievementsByKind() {
        host.standIn!!.store.user("u8").apply { name = "Ann Lee"; progress["lesson-1"] = "completed"; savedWords += "journey" }
        val fragment = host.start(UserProfileFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.userProfile.value.name == "Ann Lee" }
        // The streak is not reached yet, so it is not shown.
        assertEquals(listOf("Daily lessons", "Daily words"), fragment.viewModel.userProfile.value.achievements)
        host.idleUntil { host.texts(fragment).contains("Ann Lee") }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).contains("Ann Lee"))

        fragment.viewModel.onAllAchievementsClicked()
        host.idleUntil { fragment.viewModel.navigationEvents.replayCache.isNotEmpty() }
        val state = (fragment.viewModel.navigationEvents.replayCache.last().content as AchievementsFragmentArgs2).achievementsState
        assertEquals(listOf(true, false, true), listOf(state.dailyLessons, state.streaks, state.vocabulary).map { it.single().isAchieved })
    }
}
