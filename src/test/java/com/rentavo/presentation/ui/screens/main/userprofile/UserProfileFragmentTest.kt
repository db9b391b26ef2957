package com.rentavo.presentation.ui.screens.main.userprofile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.main.userprofile.allachievements.AchievementsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.AllDailyWordsFragment
import com.rentavo.presentation.ui.screens.main.userprofile.dailywordscard.MyDailyWordFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile tab, through the main graph on the stand-in: the learner's name, the settings button, the
 * home's gems and stars, the achievements the stand-in counted, each section under its title; all achievements by kind; the
 * owned daily words and one word's card.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserProfileFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    private inline fun <reified F : Fragment> FragmentActivity.shown(): F {
        host.idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single { it.isResumed }
    }

    private fun shows(fragment: Fragment, texts: List<String>) {
        host.idleUntil { host.texts(fragment).containsAll(texts) }
        assertTrue(host.texts(fragment).toString(), host.texts(fragment).containsAll(texts))
    }

    @Test
    fun theProfileShowsItsAchievementsAndDailyWords() {
        host.standIn!!.store.user("u8").apply { name = "Ann Lee"; progress["lesson-1"] = "completed"; xp = 10; savedWords += listOf("journey", "hello") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.profileFragment) }
        val profile = activity.shown<UserProfileFragment>()
        // Each section says what it counts (the vocabulary every saved word, the practice tab's too); the
        // settings button, its art a placeholder, says its word.
        shows(profile, listOf("Ann Lee", "journey", "hello", "Vocabulary 2", "Achievements 2"))
        host.clickable(profile.requireView(), "Settings")
        // The gems and stars are the home's, counted from the completed lesson's xp.
        assertEquals(10 to 10, profile.viewModel.userProfile.value.let { it.gems to it.stars })
        // The streak is not reached yet, so it is not shown.
        assertEquals(listOf("Daily lessons", "Daily words"), profile.viewModel.userProfile.value.achievements)

        profile.viewModel.onAllAchievementsClicked()
        shows(activity.shown<AchievementsFragment>(), listOf("Daily lessons 1/1", "Streaks 0/1", "Vocabulary 1/1"))
        controller.popBackStack()

        activity.shown<UserProfileFragment>().viewModel.onSeeAllDailyWordsClicked()
        val words = activity.shown<AllDailyWordsFragment>()
        shows(words, listOf("journey"))
        host.tap(words.requireView(), "journey")
        shows(activity.shown<MyDailyWordFragment>(), listOf("journey"))
    }
}
