/*
 * Drives the main flow from home to the lesson challenges screen and checks that starting the
 * lesson lands on the chat. The test starts the main flow host and finds its nav host. It waits
 * for home to resume, then navigates by id to the content library and by the generated action to
 * the challenges. It waits for the view model's overlay to drop before sending the start intent,
 * so the intent acts on loaded challenges.
 */
package com.rentavo.presentation.features.lesson_challenges

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.home.chat.ChatFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ContentLibraryToLessonChallengesAction
import unnamed.StartLessonClicked

/**
 * The lesson's goals, as the content library opens them (its direction, in the main graph), load
 * the stand-in's challenges; starting the lesson takes the day's lesson and opens its chat.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonChallengesFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun startingTheLessonOpensItsChat() {
        val flow = host.start(MainFlowHostFragment())
        val navHost = flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment
        // Only resumed fragments count, since a fragment leaving during a transition can still sit
        // in the child manager while the next one resumes.
        fun screens(): List<Fragment> = navHost.childFragmentManager.fragments.filter { it.isResumed }
        // Home must be resumed before the first navigate, so the graph's start destination is
        // settled.
        host.idleUntil { screens().any { it is HomeFragment } }
        navHost.navController.navigate(R.id.toContentLibrary)
        navHost.navController.navigate(ContentLibraryToLessonChallengesAction())
        host.idleUntil { screens().any { it is LessonChallengesFragment } }
        val goals = screens().filterIsInstance<LessonChallengesFragment>().single()
        host.idleUntil { !goals.viewModel.uiState.value.isOverlayVisible }

        goals.viewModel.onIntent(StartLessonClicked)
        host.idleUntil { screens().any { it is ChatFragment } }
        // single() fails if the challenges screen is still resumed beside the chat; the resumed
        // list goes into the failure message.
        assertTrue(screens().toString(), screens().single() is ChatFragment)
    }
}
