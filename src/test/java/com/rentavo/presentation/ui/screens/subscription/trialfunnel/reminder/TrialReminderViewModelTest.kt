/*
 * Builds the trial reminder view model from real analytics, a user gateway over a local backend,
 * and the language handler on a test store. Each test writes a Hebrew locale, a Hebrew native
 * language and its own app text through show, then collects uiState on the main dispatcher.
 * idleUntil pumps the main looper until the state changes or an error event arrives. One test
 * checks the texts and the date a week ahead; the other checks the error raised when reminder
 * texts are missing.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppText
import unnamed.ChatConfig
import unnamed.DependencyInjector
import unnamed.DeviceInfo
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.ServiceBundle
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TrialReminderUiState

/** The trial reminder screen as its provider builds it, over the stored app text. */
@RunWith(RobolectricTestRunner::class)
class TrialReminderViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * Made once in init, before show writes anything. The state the tests see therefore comes from
     * what show stores.
     */
    private val vm: TrialReminderViewModel

    init {
        // Mixpanel is pointed at the loopback address, as in the plans test.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Auth observation is off, and the token lambda throws if it is ever called.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val user = UserGatewayImpl(DeviceInfo(context), backend.service(StudentAccountApi::class.java), store,
            LanguagesDataSource(ChatConfig()), runner, { analytics }, backend.service(SupportApi::class.java))
        // The language handler reads the stored locale and native language, which decide the texts
        // and the right-to-left flag.
        val languages = LanguageCodeStateHandler(AppLanguagesManager(store, user, LanguagesDataSource(ChatConfig()), context,
            UpdateOnboardingInfoUseCase(store), GetUserConfigUseCase(store, user)))
        // ServiceBundle, DependencyInjector and ChatConfig are passed as built, with nothing
        // overridden.
        vm = TrialReminderViewModel(ServiceBundle(store, DependencyInjector(), ChatConfig()), languages, analytics)
    }

    @After fun stop() = backend.close()

    /**
     * Returns silently at the deadline, and the assertions that follow report any timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        // The store and RevenueCat answer on their own threads: up to 35 s under a loaded machine.
        val deadline = System.nanoTime() + 35_000_000_000
        while (System.nanoTime() < deadline) {
            // Advances the main looper by 50 ms so the collector started in show can run. The 20
            // ms sleep below gives other threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * The caller owns the returned scope and must cancel it to stop collecting uiState.
     */
    private fun show(appText: AppText): CoroutineScope {
        runBlocking {
            // The paywall starts in the user's native language when the app is in it too.
            store.storeLocale("he")
            // The native language matches the stored locale, which is the case the comment above
            // describes.
            store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "Ana", nativeLanguage = NativeLanguage("he", "Hebrew")))
            store.updateMetaAppText(appText)
        }
        // Collection starts only after the store holds everything, so the first state is built
        // from this text.
        return CoroutineScope(Dispatchers.Main + Job()).also { vm.uiState.launchIn(it) }
    }

    /** Hebrew has no reminder texts here: the English ones show, right-to-left as Hebrew is. */
    @Test
    fun theReminderShowsTheStoredTextsWithTheDateAWeekAheadFallingBackToEnglish() {
        // Today plus 7 days, formatted as "MMM dd" in the default locale, which matches the
        // state's formattedDate.
        fun weekAhead() = SimpleDateFormat("MMM dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 7) }.time)
        // Taken before the state is built, so a run that crosses midnight can still match the
        // earlier day.
        val before = weekAhead()
        val screen = show(AppText(null, null,
            purchaseReminder = mapOf("en" to """{"title":"Trial","button":"Ok","content":"We remind you","pushPrefix":"See you","toggle":"Remind me"}"""),
            translateButton = mapOf("he" to "Translate"), null, null, null, null))
        // Waits until the state differs from initial, meaning the texts have been loaded.
        idleUntil { vm.uiState.value != TrialReminderUiState.initial }

        // A week from the day the state was built: the day before today when the run crossed midnight.
        val date = vm.uiState.value.formattedDate.takeIf { it == before } ?: weekAhead()
        // The push text is pushPrefix, a space, the date, then ". ". The Translate label comes
        // from its own "he" entry, while the other texts fall back to "en".
        assertEquals(TrialReminderUiState("Trial", "Ok", "We remind you", "See you $date. ", "Remind me", "Translate", date, true),
            vm.uiState.value)
        // A successful load emits no error events.
        assertTrue(vm.errorEvents.replayCache.isEmpty())
        screen.cancel()
    }

    @Test
    fun withoutReminderTextsTheScreenReportsAnErrorAndStaysEmpty() {
        // Every text map is null, so there is no purchaseReminder entry to read.
        val screen = show(AppText(null, null, null, null, null, null, null, null))
        idleUntil { vm.errorEvents.replayCache.isNotEmpty() }

        // Exactly one error event, whose throwable names the missing reminder metadata.
        assertEquals("Reminder metadata is null", vm.errorEvents.replayCache.single().content.second?.message)
        // The failed load leaves the state at its initial value.
        assertEquals(TrialReminderUiState.initial, vm.uiState.value)
        screen.cancel()
    }
}
