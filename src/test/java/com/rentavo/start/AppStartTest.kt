package com.rentavo.start

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.featuretoggles.impl.ui.FeatureTogglesFragment
import com.rentavo.presentation.ui.screens.ForceUpdateDialogFragment
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.onboarding.initial.InitialFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start as a phone runs it (StartProgram's launch): the manifest's Application is App, its
 * component is built, and the launcher activity MainActivity comes up on the initial graph; with
 * the backend's stand-in answering, the splash sends a new user (no one signed in) on to the
 * initial screen; a tap on the splash's logo opens the developer options first; a device config
 * whose minimum version is above the app's shows the forced update.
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
        // The stand-in's device config asks for no newer version: no forced update.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ForceUpdateDialogFragment().dialogTag))
    }

    @Test
    fun aDeviceConfigAskingForANewerVersionShowsTheForcedUpdateWhoseButtonOpensTheStorePage() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("backend.min_app_version", "99.0")
        try {
            BackendStandIn(app.getString(R.string.backend_base_url)).use {
                val activity = launchFirstScreen(Duration.ofMillis(500)).activity as FragmentActivity
                // The dialog shows once the device config has come (a minute at most).
                val dialog = { activity.supportFragmentManager.findFragmentByTag(ForceUpdateDialogFragment().dialogTag) }
                repeat(600) { if (dialog() == null) settle(Duration.ofMillis(100)) }
                assertNotNull(dialog())
                assertEquals("Opened outside the app: https://play.google.com/store/apps/details?id=${app.packageName}", walkStep(activity, "tap Update"))
            }
        } finally {
            System.clearProperty("backend.min_app_version")
        }
    }

    @Test
    fun signUpWithGoogleEndsInTheFailedSignInThatGoogleSignInAnswersWithoutPlayServices() {
        val app = RuntimeEnvironment.getApplication()
        BackendStandIn(app.getString(R.string.backend_base_url)).use {
            val activity = launchFirstScreen().activity as FragmentActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            val initial = host.childFragmentManager.primaryNavigationFragment as InitialFragment
            // What Sign up with Google sends: after an earlier launch in this JVM, Get started's
            // recomposition does not come under the paused choreographer, so the walk taps it instead.
            initial.viewModel!!.onClickGoogleLogin()
            settle(Duration.ofSeconds(1))
            // Google Sign-In's activity runs and answers SIGN_IN_FAILED; the initial screen says so and stays.
            assertTrue(runStartedForResult(activity))
            settle(Duration.ofSeconds(2))
            assertEquals(app.getString(R.string.Something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.navInitial, host.navController.currentDestination?.id)
        }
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
