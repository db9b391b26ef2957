/*
 * Drives a story screen through the main nav graph in a bare activity and checks what it shows and
 * what it logs. A planted Timber tree turns log lines into a set of sounds played or analytics
 * events sent. The first test marks lesson-1 completed for the user, steps through the five slides
 * by tapping each slide's last text, checks the growing set of sounds at every step, then expects
 * the last tap to land on the home. The second test checks only which screen event opening the
 * story sends.
 */
package com.rentavo.presentation.ui.screens.home.stories

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber
import unnamed.HomeToStoriesFragmentArgs

/** A passed lesson's story, opened from the home through the main graph, shows what the lesson gave (its time, daily word, skills, vocabulary), a slide at a time, then leaves for the home. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoriesFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun aPassedLessonsStoryShowsItsSlidesInTurn() {
        // Set before the story opens, so the story sees lesson-1 completed for user u8.
        host.standIn!!.store.user("u8").progress["lesson-1"] = "completed"
        // The sounds the slides play, by name, as the player logs them (the host has no audio).
        val sounds = ConcurrentHashMap.newKeySet<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                // Only one alternative matches, and the other's group is empty, so the first
                // non-empty group is the name: "sound [confetti]" gives groups "" and "confetti",
                // and "confetti" is added.
                Regex("MediaPlayer \\[(.+)]|sound \\[(.+)]").find(message)?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() }?.let(sounds::add)
            }
        }
        // Planted before the activity is built, so sounds of the first slide are not missed.
        Timber.plant(tree)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The controller is tied to the activity's lifecycle and view model store and places
        // fragments into the content view.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        // Binds the controller to the content view, where Navigation finds it for the fragments
        // placed below.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // Assigning the graph navigates to its start destination; the story is then pushed on top
        // of it.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        controller.navigate(HomeToStoriesFragmentArgs("lesson-1"))
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is StoriesFragment && it.isResumed } }
        val stories = activity.supportFragmentManager.fragments.filterIsInstance<StoriesFragment>().single()

        // Each slide's texts, and the sounds it plays as it comes up.
        val slides = listOf(
            listOf("1/5", "Done in 5 min: 10 xp, 10 gems") to setOf("sparkle", "stars&gems", "confetti"),
            listOf("2/5", "New word of the day", "Added to My daily words") to setOf("daily-word-slide"),
            listOf("3/5", "Pronunciation 30%", "Fluency 40%", "Grammar 20%") to setOf("skills"),
            listOf("4/5", "Your vocabulary: 0 \u2192 2 words") to emptySet(),
            listOf("5/5") to emptySet(),
        )
        // Holds every sound expected so far, since the logged set only grows across slides.
        val played = mutableSetOf<String>()
        for ((index, slide) in slides.withIndex()) {
            // Slide 2 is reached by tapping "Done in 5 min: 10 xp, 10 gems", and slide 5 by
            // tapping the vocabulary line.
            if (index > 0) host.tap(stories.requireView(), slides[index - 1].first.last())
            played += slide.second
            // Waits for the texts and the sounds together, since a slide's sounds can be logged
            // after its texts render.
            host.idleUntil { host.texts(stories).containsAll(slide.first) && sounds.containsAll(played) }
            assertTrue(host.texts(stories).toString(), host.texts(stories).containsAll(slide.first))
            // Set equality, so a sound logged ahead of its slide fails the step: after slide 1
            // exactly sparkle, stars&gems and confetti are allowed.
            assertEquals(played, sounds)
        }
        // Timber trees are process-wide, so this one is removed before the story leaves for the
        // home.
        Timber.uproot(tree)
        // The last slide tapped leaves the story for the home (the streak is not shown in this configuration).
        host.tap(stories.requireView(), "5/5")
        // Waits on the controller's destination rather than a fragment, since the home is reached
        // by navigation.
        host.idleUntil { controller.currentDestination?.id == R.id.fragment_home }
        assertEquals(R.id.fragment_home, controller.currentDestination?.id)
    }

    @Test
    fun openingTheStoryTracksTheStoryScreen() {
        val events = ConcurrentHashMap.newKeySet<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                Regex("Sending analytics event: (\\w+)").find(message)?.let { events += it.groupValues[1] }
            }
        }
        Timber.plant(tree)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        controller.navigate(HomeToStoriesFragmentArgs("lesson-1"))
        // Stops on either event, so a wrongly sent setup event ends the wait early and fails the
        // check below instead of timing out.
        host.idleUntil { "lsn_story_scrn" in events || "account_setup_completed" in events }
        Timber.uproot(tree)
        assertTrue(events.toString(), "lsn_story_scrn" in events && "account_setup_completed" !in events)
    }
}
