package com.rentavo.presentation.ui.screens.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.start.StartRunner
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The main flow loads its graph and opens the home tab, whose header shows the loaded home's streak and
 * gems; each tab shows its label, the profile's the learner's name as the start keeps it.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainFlowHostFragmentTest {
    private val host = FeatureFragmentHost("""{"user_id":"u8","user_type":"free","is_first_day":false,
        "is_first_lesson":false,"is_disabled":false,"user_join_date":"2024-01-01","email":"a@b.c","fullname":"Ann",
        "total_gems":5,"total_stars":2,"day_streak":3,"completed_lessons":4,"next_lesson_gems":10,"practice_zone_enabled":true,
        "daily_lesson":{"lesson_uuid":"l7","lesson_type":"classic","text":"Talk","title":"Small talk",
        "was_completed":false,"progress":30,"was_shared":false}}""")

    @After fun stop() = host.close()

    @Test
    fun theHomeTabShowsTheLoadedHome() {
        val flow = host.start(MainFlowHostFragment())
        fun home() = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.isResumed }
        host.idleUntil { home() != null }
        val home = home()!!
        host.idleUntil { host.texts(home).containsAll(listOf("3 streak", "5 gems")) }
        assertTrue(host.texts(home).toString(), host.texts(home).containsAll(listOf("3 streak", "5 gems")))
    }

    @Test
    fun eachTabShowsItsLabelAndTheProfileTabTheLearnersName() {
        // The start keeps the learner's onboarding info, as the splash does before the main flow.
        val app = RuntimeEnvironment.getApplication() as App
        val kept = CompletableFuture.supplyAsync { runBlocking { (app.component.vocabularyProvider.get() as OnboardingGateway).fetchOnboardingInfo() } }
        host.idleUntil { kept.isDone }
        val nav = host.start(MainFlowHostFragment()).requireView().findViewById<View>(R.id.main_bottom_nav)!!
        fun labels(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { labels(view.getChildAt(it)) }
            else -> emptyList()
        }
        host.idleUntil { "Ann" in labels(nav) }
        assertEquals(listOf("Home", "Practice", "League", "Ann"), labels(nav).filter { it.isNotEmpty() }.distinct())
    }
}
