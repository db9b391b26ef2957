/*
 * Builds a NavHostController over a bare FragmentActivity with the main nav graph starting at the
 * practice tab. FeatureFragmentHost serves a configuration that turns the practice zone on and
 * lists two saved words. The test waits for the practice view model to hold both words, then calls
 * its saved-vocabulary click. It waits for the all-saved-words destination and fragment and checks
 * that both texts are shown. Finally it reads the navigation event that a word click leaves in the
 * replay cache.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.allsavedwords

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.practice.PracticeFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ActionAllSavedWordsToPracticeWordDetails

/** The practice tab's "see all" opens, through the main graph, the list of the saved words it loaded. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllSavedWordsFragmentTest {
    /**
     * Two words are served, w1 "apple" and w2 "bridge". That count of 2 is what the practice view
     * model is later waited on to reach.
     */
    private val host = FeatureFragmentHost("""{"practiceZoneEnabled":true,"savedWords":[${word("w1", "apple")},${word("w2", "bridge")}],"savedTakeaways":{}}""")

    /**
     * Builds one saved-word JSON object: only the id and text vary, every other string is empty,
     * and is_completed is true.
     */
    private fun word(id: String, text: String) = """{"word_id":"$id","text":"$text","translation":"","definition":"","example":"",
        "phones":"","gif_url":"","is_completed":true,"labels":{}}"""

    @After fun stop() = host.close()

    @Test
    fun seeAllShowsTheSavedWordsAndATappedWordAsksForItsDetails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The lifecycle owner, view model store and a FragmentNavigator on android.R.id.content
        // are set before the graph. Assigning the graph navigates to its start destination at
        // once, and that navigation needs them.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        // Lets fragments placed in the content view find this controller through the view tree.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The main graph's start destination is replaced with the practice tab for this test.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeFragment && it.isResumed } }
        // single() fails if more than one PracticeFragment is present.
        val practice = activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single()
        host.idleUntil { practice.viewModel.savedWords.value.size == 2 }

        practice.viewModel.onSavedVocabularyClick()
        host.idleUntil { controller.currentDestination?.id == R.id.allSavedWordsFragment }
        // The destination id can change before the fragment transaction finishes, so the resumed
        // fragment is waited for separately.
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is AllSavedWordsFragment && it.isResumed } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<AllSavedWordsFragment>().single()
        host.idleUntil { host.texts(list).containsAll(listOf("apple", "bridge")) }
        assertTrue(host.texts(list).toString(), host.texts(list).containsAll(listOf("apple", "bridge")))

        // Words are picked by their text, not by their id.
        list.viewModel.onWordClicked("bridge")
        host.idleUntil { list.viewModel.navigationEvents.replayCache.isNotEmpty() }
        // The latest replayed event's content must be the details action; any other type throws
        // ClassCastException and fails the test.
        val details = list.viewModel.navigationEvents.replayCache.last().content as ActionAllSavedWordsToPracticeWordDetails
        assertEquals("bridge", details.wordInfo.word)
    }
}
