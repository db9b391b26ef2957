/*
 * Walks the real UI from home through the content library into the lesson challenges screen by
 * tapping visible texts. It checks the challenges screen's labels, then taps Back and expects the
 * library to be the only resumed screen again. A system property set before the flow starts
 * switches the backend's lesson challenges on, and stop clears it so later tests in the same JVM
 * don't inherit it.
 */
package com.rentavo.presentation.features.lesson_challenges

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** With the stand-in's lesson challenges on, the content library's daily lessons open the lesson challenges, whose Back returns (in a JVM of its own). */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryLessonChallengesTest {
    private val host = FeatureFragmentHost()

    @After fun stop() {
        // Cleared before the host closes, so the property never outlives this test.
        System.clearProperty("backend.lesson_challenges")
        host.close()
    }

    @Test
    fun theLibrarysDailyLessonsOpenTheChallengesAndBackReturns() {
        System.setProperty("backend.lesson_challenges", "")
        // commitNow makes the flow the primary navigation fragment at once, so back handling is
        // routed into its nav host before any tap.
        val flow = host.start(MainFlowHostFragment()).also { it.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(it).commitNow() }
        // The nav host is looked up on each call, and only its resumed children are returned.
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        // Waits on the button's text rather than the fragment alone, since home can resume before
        // its content is shown.
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { "Start another lesson now" in host.texts(it) } }
        host.tap(screens().filterIsInstance<HomeFragment>().single().requireView(), "Start another lesson now")
        host.idleUntil { screens().filterIsInstance<ContentLibraryFragment>().any { "Daily lessons" in host.texts(it) } }
        val library = screens().filterIsInstance<ContentLibraryFragment>().single()
        host.tap(library.requireView(), "Daily lessons")
        // All four labels must appear together; the wait and the assert both use containsAll.
        val shown = listOf("Back", "Close", "Ask the way to the station", "Let's talk")
        host.idleUntil { screens().filterIsInstance<LessonChallengesFragment>().any { host.texts(it).containsAll(shown) } }
        val challenges = screens().filterIsInstance<LessonChallengesFragment>().single()
        assertTrue(host.texts(challenges).toString(), host.texts(challenges).containsAll(shown))

        host.tap(challenges.requireView(), "Back")
        host.idleUntil { screens().any { it is ContentLibraryFragment } }
        // single() also proves the challenges screen is gone, not merely covered.
        assertTrue(screens().toString(), screens().single() is ContentLibraryFragment)
    }
}
