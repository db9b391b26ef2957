/*
 * Runs the main navigation graph inside a bare FragmentActivity and drives it through a
 * FeatureFragmentHost, which waits for conditions, taps views by their text and reads the texts
 * shown. The test starts at the practice tab, opens a takeaway, saves it and goes back. It then
 * opens the Vocabulary list, taps the listed takeaway and checks that the screen it opens shows
 * the takeaway as saved.
 */
package com.rentavo.presentation.ui.screens.takeaways

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.domain.entities.TakeawayType
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayFragment
import com.rentavo.presentation.ui.screens.practice.PracticeFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ToTakeawayScreenArgs

/** The practice tab's saved takeaways of one type, through the main graph: a saved takeaway listed opens on its own screen. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedTakeawaysFragmentTest {
    /**
     * A new host for each test instance, closed after the test.
     */
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun aSavedTakeawayOpensFromItsTypesList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The controller is set up by hand: it takes the activity's lifecycle and view model
        // store, and its fragment navigator puts destinations into android.R.id.content.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        // Attaching the controller to the content view lets fragments placed there find it through
        // Navigation.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The start destination is overridden so the graph begins at practice, and popBackStack
        // after the takeaway returns there.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        // The learner saves the lesson's takeaway on its screen, then goes back to the practice tab.
        controller.navigate(ToTakeawayScreenArgs("lesson-1", "takeaway-1"))
        // Waits until the takeaway screen is resumed and offers "Save" before tapping it.
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is TakeawayFragment && it.isResumed && "Save" in host.texts(it) } }
        host.tap(activity.supportFragmentManager.fragments.filterIsInstance<TakeawayFragment>().single().requireView(), "Save")
        host.idleUntil { "Saved" in host.texts(activity.supportFragmentManager.fragments.filterIsInstance<TakeawayFragment>().single()) }
        controller.popBackStack()
        // Waits until the practice view model lists takeaways, which shows the saved one reached
        // it after the pop.
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeFragment && it.isResumed && it.viewModel.takeaways.value.isNotEmpty() } }

        // Calls the view model directly rather than tapping a view, to open the Vocabulary list.
        activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single().viewModel.onTakeawayTypeClick(TakeawayType.Vocabulary)
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is SavedTakeawaysFragment && it.isResumed } }
        val saved = activity.supportFragmentManager.fragments.filterIsInstance<SavedTakeawaysFragment>().single()
        host.idleUntil { "Asking politely" in host.texts(saved) }
        host.tap(saved.requireView(), "Asking politely")
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is TakeawayFragment && it.isResumed } }
        val opened = activity.supportFragmentManager.fragments.filterIsInstance<TakeawayFragment>().single()
        host.idleUntil { "Saved" in host.texts(opened) }
        // The first argument is the list of shown texts, so a failure prints what the screen
        // actually showed.
        assertTrue(host.texts(opened).toString(), host.texts(opened).containsAll(listOf("Asking politely", "Saved")))
    }
}
