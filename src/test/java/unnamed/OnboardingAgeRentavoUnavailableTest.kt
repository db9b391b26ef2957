/*
 * Checks the age-unavailable onboarding view model's sign-out against a fake auth gateway. A
 * failed logout opens nothing, leaves an error event and clears busy, and a later successful
 * logout sends exactly one root navigation, to the welcome screen. The fake counts logout calls
 * and fails while the shared failing flag is set, so the test flips that flag between the two
 * clicks. A coroutine collects navigation action ids into a list before the first click.
 */
package unnamed

import android.os.Looper
import com.rentavo.app.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen a learner too young for the app sees: signing out ends on the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAgeRentavoUnavailableTest {
    @Test
    fun signingOutGoesToTheWelcomeScreenAndAFailedSignOutStaysWithTheError() {
        var signOuts = 0
        var failing = false
        // getLoginData always returns a failure. logout ignores navigateToOnboarding, and its
        // result depends only on failing.
        val auth = object : LoginDataAuthGateway() {
            override suspend fun getLoginData(): Result<LoginData> = Result.failure(IllegalStateException("signed out"))
            override suspend fun logout(navigateToOnboarding: Boolean): Result<Unit> {
                signOuts++
                return if (failing) Result.failure(IllegalStateException("offline")) else Result.success(Unit)
            }
        }
        val vm = OnboardingAgeRentavoUnavailableViewModelImpl(auth)
        val opened = mutableListOf<Int>()
        // Unconfined runs the collector up to its first suspension inside launch, so it is already
        // subscribed when onLogoutClicked runs.
        val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
        scope.launch { vm.rootNavigationEvents.collect { opened += it.actionId } }

        failing = true
        vm.onLogoutClicked()
        // Lets the main looper run 200 ms of posted work, in which the logout is expected to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, signOuts)
        assertTrue(opened.isEmpty())
        // The error is read from the replay cache rather than collected, so errorEvents must keep
        // at least its last event.
        assertTrue(vm.errorEvents.replayCache.isNotEmpty())
        assertEquals(false, vm.busy.value)

        failing = false
        vm.onLogoutClicked()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Only the second click's success adds an id, and the failed first click left the list
        // empty, so the whole list is compared.
        assertEquals(listOf(R.id.action_global_navigate_to_welcome_after_logout), opened)
        assertEquals(false, vm.busy.value)
        // Cancels the collector, which would otherwise never complete.
        scope.cancel()
    }
}
