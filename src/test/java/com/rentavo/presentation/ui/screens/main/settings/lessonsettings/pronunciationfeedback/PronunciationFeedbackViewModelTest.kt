/*
 * Checks that the pronunciation feedback view model fills its text from the signed-in learner's
 * settings and offers the available feedback types. It also checks that it stores the chosen type
 * in the store keyed by that learner's id. The settings come through GetSettingsInfoUseCase over a
 * local backend. The test waits on feedbackText, then saves a type and polls the store until the
 * value appears.
 */
package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.FeedbackType
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.core.doSingleAction
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.SupportApi
import unnamed.TimeProvider

/** The pronunciation feedback setting: read for the signed-in learner's settings, and stored under them. */
@RunWith(RobolectricTestRunner::class)
class PronunciationFeedbackViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * The cache's scope; cancelled in stop() so its coroutines end with the test.
     */
    private val scope = CoroutineScope(Job())
    /**
     * The same store is given to the view model and read directly, so the saved choice can be
     * checked without the view model.
     */
    private val store = testStore()

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Pumps the main looper 100 ms at a time for up to 10 seconds, returning either way so the
     * next assertion reports a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun theChoiceIsLoadedAndSavedUnderTheLearnersSettings() {
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val settings = GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner),
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        )
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
        // A minimal settings body holding only the user id and type; the feedback text is expected
        // to come out as the userId, "u3".
        backend.body = """{"email":"a@b.c","userId":"u3","userType":"free"}"""

        val vm = PronunciationFeedbackViewModel(store, settings)
        idleUntil { vm.feedbackText.value.isNotEmpty() }
        assertEquals("u3", vm.feedbackText.value)
        // Only ARPABET is offered as a feedback type.
        assertEquals(listOf(FeedbackType.ARPABET), vm.feedbackTypes)

        // The save runs inside doSingleAction, and the store write happens asynchronously, hence
        // the polling below.
        vm.doSingleAction { vm.saveFeedbackType(FeedbackType.ARPABET) }
        idleUntil { runBlocking { store.getPronunciationFeedback("u3") } != null }
        // The stored value is the enum's name, keyed by the learner's id "u3".
        assertEquals("ARPABET", runBlocking { store.getPronunciationFeedback("u3") })
        // The view model's selected type updates to match what was saved.
        assertEquals(FeedbackType.ARPABET, vm.selectedFeedbackTypeState.value)
    }
}
