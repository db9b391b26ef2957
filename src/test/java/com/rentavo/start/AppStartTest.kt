package com.rentavo.start

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesFragment
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.onboarding.initial.InitialFragment
import java.time.Duration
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
 * component is built, and the launcher activity MainActivity comes up on the initial graph; with
 * the backend's stand-in answering, the splash sends a new user (no one signed in) on to the
 * initial screen; a tap on the splash's logo opens the developer options first.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun appStartsAndTheSplashSendsANewUserToTheInitialScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertNotNull((app as App).component)

        val screen = BackendStandIn(app.getString(R.string.backend_base_url)).use { launchFirstScreen() }
        val activity = screen.activity as FragmentActivity
        assertTrue(activity is MainActivity)
        assertTrue(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.navInitialGraph, host.navController.graph.id)
        assertEquals(R.id.navInitial, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is InitialFragment)
    }

    @Test
    fun aTapOnTheSplashLogoOpensTheDeveloperOptionsAndBackGoesOnToTheInitialScreen() {
        val app = RuntimeEnvironment.getApplication()
        BackendStandIn(app.getString(R.string.backend_base_url)).use {
            // Tapped while the splash still shows (it waits two seconds for the sign-in check).
            val activity = launchFirstScreen(Duration.ofMillis(500)).activity as FragmentActivity
            walkStep(activity, "tap " + app.getString(R.string.app_name))
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            assertEquals(R.id.developerOptions, host.navController.currentDestination?.id)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is FeatureTogglesFragment)

            walkStep(activity, "back")
            settle(Duration.ofSeconds(2))
            assertEquals(R.id.navInitial, host.navController.currentDestination?.id)
        }
    }
}
