/*
 * Drives role-play creation end to end in Robolectric: a NavHostController with a
 * FragmentNavigator on the activity's content view runs the main graph from the practice screen
 * and navigates to a Premium content library. The library's view model opens the create screen,
 * the test fills in the three fields through the create view model and taps "Start". It then
 * checks the navigation event's action id and the single role play kept for user "u8" in the
 * host's backend store.
 */
package com.rentavo.presentation.ui.screens.lessons

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryFragment
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.CreateRolePlayFragment
import com.rentavo.start.StartRunner
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ToContentLibraryArgs

/** A role play created from the content library is verified by the backend, kept among the user's scenarios and opens its chat. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateRolePlayFragmentTest {
    /**
     * Runs the looper in idleUntil and holds the backend; closed after each test by stop.
     */
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun aCreatedRolePlayIsVerifiedKeptAndOpensItsChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Lifecycle owner and view model store are set before any graph, and fragments go into
        // android.R.id.content, the activity's own content view.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        // Attaching the controller to the content view lets fragments inside it find this
        // controller.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The start destination is changed before the graph is assigned, so the back stack begins
        // at the practice screen.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        controller.navigate(ToContentLibraryArgs(SubscriptionState.Premium, false))
        // Waits for the resumed fragment so its view model and view exist before use.
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ContentLibraryFragment && it.isResumed } }
        val library = activity.supportFragmentManager.fragments.filterIsInstance<ContentLibraryFragment>().single()

        library.viewModel.onCreateRolePlayClick(false)
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is CreateRolePlayFragment && it.isResumed } }
        val create = activity.supportFragmentManager.fragments.filterIsInstance<CreateRolePlayFragment>().single()
        // The fields are set through the view model, not by typing into views.
        create.viewModel.onMyRoleChanged("a guest")
        create.viewModel.onLoorasRoleChanged("a hotel receptionist")
        create.viewModel.onScenarioChanged("Checking in late at night")
        host.tap(create.requireView(), "Start")

        // A non-empty replay cache means the view model emitted a navigation event; last() is the
        // newest.
        host.idleUntil { create.viewModel.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.action_createRolePlayFragment_to_chatFragment, create.viewModel.navigationEvents.replayCache.last().content.actionId)
        // single() also fails if no role play or more than one was kept.
        assertEquals("Checking in late at night", host.standIn!!.store.user("u8").rolePlays.single().jsonObject["scenario"]!!.jsonPrimitive.content)
    }
}
