package com.rentavo.start

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.authorization.login.LoginFragment
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Sign-up, then log-in, through App's own sign-in and onboarding gateways with the backend's
 * stand-in answering: a new user has the onboarding ahead; once it is finished, the same user's
 * next log-in finds it finished (the backend kept it) and goes on to home.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpThenLogInTest {
    @Test
    fun aUserWhoSignedUpAndFinishedTheOnboardingLogsInPastIt() {
        val app = RuntimeEnvironment.getApplication() as App
        val auth = app.component.reviewProvider.get()
        val onboarding = app.component.vocabularyProvider.get() as com.rentavo.data.gateway.OnboardingGateway
        installPlayServicesPackage()
        BackendStandIn(app.getString(R.string.backend_base_url)).use {
            // The answer is whether the onboarding is done.
            assertEquals(false, offMain { auth.signUp("kept@example.com", "secret123").getOrThrow() })
            offMain { onboarding.finishOnboarding() }
            offMain { auth.logout(false).getOrThrow() }
            assertEquals(true, offMain { auth.login("kept@example.com", "secret123").getOrThrow() })
        }
    }

    /** A second launch, from the launcher: the learner who signed up and finished the onboarding goes home. */
    @Test
    fun aSecondLaunchSendsTheLearnerWhoSignedUpAndFinishedTheOnboardingHome() {
        val app = RuntimeEnvironment.getApplication() as App
        val auth = app.component.reviewProvider.get()
        val onboarding = app.component.vocabularyProvider.get() as com.rentavo.data.gateway.OnboardingGateway
        BackendStandIn(app.getString(R.string.backend_base_url)).use {
            val first = launchFirstScreen().activity
            offMain { auth.signUp("back@example.com", "secret123").getOrThrow() }
            offMain { onboarding.finishOnboarding() }
            val activity = restart(first)
            assertTrue(first.isDestroyed)
            assertEquals(R.id.mainFlowHostFragment, navHost(activity).navController.currentDestination?.id)
            offMain { auth.logout(false).getOrThrow() }
        }
    }

    /** With the existing user's sign-in on, the next launch after a log-out greets the learner. */
    @Test
    fun withTheExistingUsersSignInOnALearnerWhoLoggedOutContinuesAtTheNextLaunchToTheLogInWithTheEmailFilledIn() {
        val app = RuntimeEnvironment.getApplication() as App
        val auth = app.component.reviewProvider.get()
        System.setProperty("backend.existing_user_login", "")
        try {
            BackendStandIn(app.getString(R.string.backend_base_url)).use {
                val first = launchFirstScreen().activity
                offMain { auth.signUp("returning@example.com", "secret123").getOrThrow() }
                offMain { auth.logout(false).getOrThrow() }
                val activity = restart(first)
                val host = navHost(activity)
                assertEquals(R.id.navExistingUserLogin, host.navController.currentDestination?.id)
                walkStep(activity, "tap " + app.getString(R.string.existing_user_login_continue))
                assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
                assertEquals("returning@example.com", (host.childFragmentManager.primaryNavigationFragment as LoginFragment).viewModel.stateFlow.value.email)
            }
        } finally {
            System.clearProperty("backend.existing_user_login")
        }
    }
}

internal fun navHost(activity: android.app.Activity) =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

/** Runs [block] off the main thread, as the screens' coroutines do, the main looper running meanwhile. */
internal fun <T> offMain(block: suspend () -> T): T {
    val result = CompletableFuture.supplyAsync { runBlocking { block() } }
    while (!result.isDone) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    return result.get()
}
