/*
 * Runs the practice tab inside a bare FragmentActivity whose NavHostController is wired by hand,
 * so the main graph's destinations become real fragments in the content view. The test waits for
 * the practice fragment to resume, taps Unlimited talk through FeatureFragmentHost, waits for the
 * chat fragment to resume and then for the tutor's opening question among the chat's texts. Every
 * step polls with idleUntil because the screens appear asynchronously.
 */
package com.rentavo.presentation.ui.screens.practice

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.presentation.ui.screens.home.chat.ChatFragment
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The practice tab, through the main graph: its unlimited talk opens the practice zone's chat. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PracticeFragmentTest {
    private val host = FeatureFragmentHost()

    @After fun stop() = host.close()

    @Test
    fun unlimitedTalkOpensThePracticeZonesChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The lifecycle owner, the view model store and a FragmentNavigator placing fragments into
        // android.R.id.content are all set before the graph is assigned below.
        val controller = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        // Registers the controller on the content view, so fragments placed there find it when
        // they look up their nav controller.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        // The graph's start destination is replaced, so the graph opens on the practice tab.
        controller.graph = controller.navInflater.inflate(R.navigation.main_nav_graph).apply { setStartDestination(R.id.practiceFragment) }
        host.idleUntil { activity.supportFragmentManager.fragments.any { it is PracticeFragment && it.isResumed } }
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<PracticeFragment>().single()
        host.idleUntil { "Unlimited talk" in host.texts(tab) }
        host.tap(tab.requireView(), "Unlimited talk")

        host.idleUntil { activity.supportFragmentManager.fragments.any { it is ChatFragment && it.isResumed } }
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        // The tutor opens the talk over the chat's socket.
        host.idleUntil { host.texts(chat).any { it.endsWith("What would you like to talk about?") } }
        // Repeats the wait's condition as an assertion, with all the chat's texts as its message,
        // so a timeout shows what was on screen.
        assertTrue(host.texts(chat).toString(), host.texts(chat).any { it.endsWith("What would you like to talk about?") })
    }
}
