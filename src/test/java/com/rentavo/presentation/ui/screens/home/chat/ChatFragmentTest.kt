package com.rentavo.presentation.ui.screens.home.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.HomeFragment
import com.rentavo.presentation.ui.screens.main.MainFlowHostFragment
import com.rentavo.start.StartRunner
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.DailyLessonItem

/** The chat lesson as the home opens it: the lesson's start navigates by toChat to ChatFragment. */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFragmentTest {
    private val host = FeatureFragmentHost("""{"user_id":"u8","user_type":"premium","is_first_day":false,
        "is_first_lesson":false,"is_disabled":false,"user_join_date":"2024-01-01","email":"a@b.c","fullname":"Ann",
        "total_gems":5,"total_stars":2,"day_streak":3,"completed_lessons":4,"next_lesson_gems":10,"practice_zone_enabled":true,
        "daily_lesson":{"lesson_uuid":"l7","lesson_type":"classic","text":"Talk","title":"Small talk",
        "was_completed":false,"progress":0,"was_shared":false}}""")

    @After fun stop() = host.close()

    @Test
    fun theHomesLessonOpensTheChat() {
        val flow = host.start(MainFlowHostFragment())
        fun screens(): List<Fragment> = (flow.childFragmentManager.findFragmentById(R.id.main_nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments.filter { it.isResumed }
        host.idleUntil { screens().filterIsInstance<HomeFragment>().any { home -> home.viewModel.uiState.value.items.any { it is DailyLessonItem } } }
        val home = screens().filterIsInstance<HomeFragment>().single()
        val lesson = home.viewModel.uiState.value.items.filterIsInstance<DailyLessonItem>().single()
        home.lifecycleScope.launch { home.viewModel.continueLesson(lesson) }

        host.idleUntil { screens().any { it is ChatFragment } }
        val chat = screens().filterIsInstance<ChatFragment>().single()
        host.idleUntil { host.texts(chat).contains("Speak") }
        assertTrue(host.texts(chat).toString(), host.texts(chat).contains("Speak"))

        // Closing asks first; ending the lesson goes back to the home.
        host.tap(chat.requireView(), "Close")
        host.tap(ShadowDialog.getLatestDialog().window!!.decorView, "End lesson")
        host.idleUntil { screens().any { it is HomeFragment } }
        assertTrue(screens().toString(), screens().single() is HomeFragment)
    }
}
