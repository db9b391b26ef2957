package com.rentavo.start

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as a phone runs it (StartProgram's launch): the manifest's Application is App, its
 * component is built, and the launcher activity MainActivity comes up on the initial graph with
 * a screen in its nav host.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun appStartsAndMainActivityReachesItsFirstScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertNotNull((app as App).component)

        val screen = launchFirstScreen()
        val activity = screen.activity as FragmentActivity
        assertTrue(activity is MainActivity)
        assertTrue(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.navInitialGraph, host.navController.graph.id)
        assertNotNull(host.navController.currentDestination)
        assertNotNull(host.childFragmentManager.primaryNavigationFragment)
    }
}
