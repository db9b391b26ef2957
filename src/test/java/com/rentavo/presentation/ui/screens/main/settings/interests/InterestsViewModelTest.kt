/*
 * Checks that the interests view model lists the learner's interests from the settings response,
 * preselects the checked ones, and emits canContinue only once three are picked. It also checks
 * that onClickBack PUTs all picked interest ids. The user gateway and the settings use case share
 * one request runner and one local backend. The backend answers with a fixed body, and the test
 * reads the selection, mutates selectedInterestsState directly, then waits on the canContinue
 * history and the navigate-back replay before inspecting the last recorded request.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.OnboardingCircleItem
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider
import unnamed.UserInterests2

/** The interests setting: the learner's interests listed with theirs picked, three picks needed to go on, back saving them. */
@RunWith(RobolectricTestRunner::class)
class InterestsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * A scope with its own Job for the concurrent cache; stop() cancels it so cache coroutines do
     * not outlive the test.
     */
    private val scope = CoroutineScope(Job())

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Pumps the main looper 100 ms at a time for up to 10 seconds of real time, then returns
     * either way, leaving the failure to the next assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun pickedInterestsAreShownAndAChangeIsSavedOnBack() {
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // One runner serves both the settings gateway and the user gateway, so both sign their
        // requests through the same login provider.
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val support = backend.service(SupportApi::class.java)
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(support, backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        )
        // The analytics provider throws if called, so saving interests must not touch analytics
        // here.
        val users = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), testStore(),
            LanguagesDataSource(ChatConfig()), runner, { error("not used") }, support)
        // The save is then expected under /students/u3/interests.
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
        // Two of three interests arrive checked, so the starting selection is one short of the
        // three needed to continue.
        backend.body = """{"email":"a@b.c","userId":"u3","userType":"free","userInterests":[
            {"userInterestId":"i1","name":"Music","imageUrl":"m","isChecked":true},
            {"userInterestId":"i2","name":"Films","imageUrl":"f","isChecked":true},
            {"userInterestId":"i3","name":"Art","imageUrl":"a","isChecked":false}]}"""

        val vm = InterestsViewModel(users, settings)
        val canContinue = mutableListOf<Boolean>()
        // Every canContinue emission is recorded so the test can check the latest value rather
        // than a single snapshot.
        vm.viewModelScope.launch { vm.canContinue.collect { canContinue += it } }
        idleUntil { vm.selectedInterestsState.value.isNotEmpty() }
        // Destructuring needs at least three items; the cast fails if the list holds anything
        // other than OnboardingCircleItem.
        val (music, films, art) = vm.interestsState.value.map { it as OnboardingCircleItem }
        assertEquals(listOf("Music", "Films", "Art"), listOf(music.primaryTitle, films.primaryTitle, art.primaryTitle))
        assertEquals(setOf(music, films), vm.selectedInterestsState.value)
        // With Music and Films picked, two is below three, so continuing stays false.
        assertEquals(false, canContinue.last())

        // Adding Art makes three picks, which should flip canContinue to true.
        vm.selectedInterestsState.update { it + art }
        idleUntil { canContinue.last() }
        vm.onClickBack()
        idleUntil { vm.navigateBackEvents.replayCache.isNotEmpty() }
        val saved = backend.requests.last()
        assertTrue(saved, saved.startsWith("PUT /students/u3/interests "))
        // The body lists ids in list order, i1, i2, i3, not in the order they were picked.
        assertTrue(saved, saved.endsWith("""{"interests":["i1","i2","i3"]}"""))
        // Art's item still carries isChecked false, so picking changes the selection set, not the
        // item's value.
        assertEquals(UserInterests2("i3", "Art", "a", false), art.value)
    }
}
