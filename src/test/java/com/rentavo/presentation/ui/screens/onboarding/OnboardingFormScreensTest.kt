/*
 * Drives the onboarding's form view models under Robolectric against a real AppDataStore and a
 * LocalBackend, checking what each one stores, which request it sends, which analytics events it
 * records and which navigation action it emits. The init block builds one shared chain: analytics
 * that copies every event name into sent, the store, a user gateway whose APIs are services of the
 * backend, and one OnboardingFlowController that reads the stored screen list. Each test writes
 * that list first with screens, then acts on a view model. It polls with idleUntil until the view
 * model's coroutines have emitted, then compares recorded request lines and the navigation event's
 * action id.
 */
package com.rentavo.presentation.ui.screens.onboarding

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.usecase.ConsentUseCase
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.permissions.PermissionsHandlerImpl
import com.rentavo.presentation.ui.screens.onboarding.entername.EnterNameViewModel
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.FeedbackFrequencyItem
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency.OnboardingFeedbackFrequencyViewModel
import com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp.FeedbackFrequencyFollowUpViewModel
import com.rentavo.presentation.ui.screens.onboarding.marketingConsent.MarketingConsentViewModel
import com.rentavo.presentation.ui.screens.onboarding.parentalConsent.ParentalConsentViewModel
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import com.rentavo.presentation.ui.screens.onboarding.dispatch.OnboardingDispatchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.DeviceConfigSource
import unnamed.DeviceRemoteConfig
import unnamed.LoggerImpl
import unnamed.ScreenRecorder
import unnamed.TimeProvider
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AvatarsEntity
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingProgress
import unnamed.OnboardingScreenComposition
import unnamed.ParentalConsentIntent
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TestDataGateway
import unnamed.UserConfiguration

/**
 * The onboarding's screens: the dispatch that resumes it, and the forms (the name, the feedback
 * frequency and its follow-up, the parental consent and the marketing consent).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFormScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Receives event names from the analytics callback and is read by the assertions. It is
     * synchronized because the callback may append from a different thread than the test's.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    private val store: AppDataStore
    private val gateway: UserGatewayImpl
    private val analytics: AnalyticsImpl
    private val flow: OnboardingFlowController
    /**
     * Holds an empty AvatarsEntity, shared by every GetAvatarsUseCase built in this class.
     */
    private val avatars = AvatarsEntityHolder().apply { instance = AvatarsEntity() }

    init {
        // Robolectric's package info for the app lists INTERNET among the requested permissions
        // before any analytics client below is created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel is pointed at a loopback address, so its uploads are not sent to a real server.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        // The last lambda turns tracking into a list append: each event's name goes into sent, and
        // the tests check for those names. The device id is the constant "device-1".
        analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        // ignoreUnknownKeys lets stored JSON that carries extra fields still decode.
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // The auth-state observing feature is switched off here. The lambda that raises is not
        // expected to be called in these tests.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        // Both APIs come from the same LocalBackend, so every request the gateway makes shows up
        // in backend.requests.
        gateway = UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, backend.service(SupportApi::class.java),
        )
        // Sign-in comes before any request. The request paths asserted below are expected under
        // /students/u3.
        FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
        // The stored screen list stands: the remote configuration is not fetched.
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        // This one controller decides every view model's next action from the steps the store
        // holds, so screens must run before the view model acts.
        flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(gateway, avatars), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store),
        )
    }

    /**
     * Signing out matters because the FirebaseAuth instance is shared between tests, while the
     * backend belongs to this test instance.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    /**
     * Stores a configuration whose screen list is exactly these steps, all enabled, in this order.
     * For example, ENTER_NAME then QUIZ makes the name screen lead to the quiz.
     */
    private fun screens(vararg steps: OnboardingStep) = runBlocking {
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(
            onboardingScreenComposition = steps.map { OnboardingScreenComposition(it, true) }))
    }

    /**
     * Advances the main looper 50 ms at a time until the condition holds or ten seconds of wall
     * time pass. It returns without failing on timeout, so the assertion after it reports the
     * problem. If the condition is already true, it does not idle at all.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theDispatchOpensTheStoredStepOrTheUnavailableScreenForABlockedLearner() {
        // The device config source always fails, so the screen recording config is built from that
        // failure path rather than from a fetched config.
        val deviceConfig = GetDeviceConfigUseCase(
            ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Dispatchers.Unconfined), LoggerImpl()),
            object : DeviceConfigSource {
                override suspend fun fetchDeviceRemoteConfig() = Result.failure<DeviceRemoteConfig>(IllegalStateException("offline"))
            },
            LoggerImpl(),
        )
        val recorder = ScreenRecordingManager(GetScreenRecordingConfigUseCase(deviceConfig), CoroutineScope(Dispatchers.Unconfined), ScreenRecorder, LoggerImpl())
        fun opened(): Int {
            // A new view model is built on each call, so it reads the step and onboarding info
            // stored just before.
            val vm = OnboardingDispatchViewModel(flow, GetAvatarsUseCase(gateway, avatars), store, Json, recorder)
            idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
            // single() also fails the test if the dispatch emitted more than one navigation event.
            return vm.navigationEvents.replayCache.single().content.actionId
        }

        // A step of the flow's own version opens as the flow opens it; one the dispatch names, by its action.
        runBlocking { store.storeOnboardingCurrentStep(OnboardingStep.SELECT_REASON.name) }
        assertEquals(R.id.toReasonGlobal, opened())
        runBlocking {
            // ageRestricted is set to false, so the QUIZ case is not affected by the age block
            // that the next case turns on.
            store.storeOnboardingCurrentStep(OnboardingStep.QUIZ.name)
            store.updateOnboardingInfo(OnboardingInfoEntity(ageRestricted = false))
        }
        assertEquals(R.id.to_quizFragment, opened())
        // With the age block on (the default configuration), an under-age learner goes no further.
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity(ageRestricted = true)) }
        assertEquals(R.id.to_onboardingAgeRentavoUnavailableFromDispatch, opened())
    }

    @Test
    fun aValidNameIsStoredSentAndTheNextScreenOpens() {
        screens(OnboardingStep.ENTER_NAME, OnboardingStep.QUIZ)
        // Starts from an empty onboarding info, so the fullName asserted later can only have come
        // from updateUserName.
        runBlocking { store.updateOnboardingInfo(OnboardingInfoEntity()) }
        val vm = EnterNameViewModel(store, gateway, analytics, GetAvatarsUseCase(gateway, avatars),
            UpdateOnboardingInfoUseCase(store), flow, context.resources)

        // Trims the ends, drops the dots and collapses the double space: "  J.R.  Smith " becomes
        // "JR Smith".
        vm.validateName("  J.R.  Smith ")
        assertEquals("JR Smith", vm.nameInput.value)
        assertTrue(vm.isNameValid.value)
        // A digit makes the name invalid and sets the localized error text.
        vm.validateName("R2D2")
        assertFalse(vm.isNameValid.value)
        assertEquals(context.getString(R.string.error_invalid_name), vm.nameError.value)

        // A hyphen is accepted, so "Anna-Lena" goes through unchanged.
        vm.validateName("Anna-Lena")
        vm.updateUserName()
        // Waits for both the request and the navigation event, since they may complete in either
        // order.
        idleUntil { backend.requests.isNotEmpty() && vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toQuizGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        assertEquals("Anna-Lena", runBlocking { store.getOnboardingInfo() }?.fullName)
        // The request line is passed as the assertion message, so a failure prints what was
        // actually sent.
        assertTrue(backend.requests.single(), backend.requests.single().startsWith("PUT /students/u3/student_name?name=Anna-Lena"))
        // The screen event is polled separately because it may arrive after the navigation event.
        idleUntil { "onboarding_name_screen" in sent }
        assertTrue("onboarding_name_screen" in sent)
    }

    @Test
    fun aFeedbackFrequencyIsSentThenStoredAndNextOpensOnlyOnceOneIsPicked() {
        // SELECT_INTERESTS follows the frequency step, which is why the expected action is
        // toInterestsGlobal.
        screens(OnboardingStep.FEEDBACK_FREQUENCY, OnboardingStep.SELECT_INTERESTS)
        val vm = OnboardingFeedbackFrequencyViewModel(flow, gateway, store, analytics)

        // Without a selection, Next does nothing.
        vm.onNextButtonClick()
        // Idles for a fixed 200 ms instead of polling, because nothing is expected to happen; any
        // request sent in that time fails the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(backend.requests.isEmpty())

        vm.onItemClick(FeedbackFrequencyItem.FewTimes)
        assertTrue(vm.hasSelection.value)
        vm.onNextButtonClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertTrue(backend.requests.single(), backend.requests.single().contains("few_times"))
        assertEquals("few_times", runBlocking { store.getFeedbackFrequencyId() })
        assertEquals(R.id.toInterestsGlobal, vm.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun theFollowUpTellsAboutTheStoredFrequencyAndMovesOn() {
        screens(OnboardingStep.FEEDBACK_FREQUENCY_FOLLOW_UP, OnboardingStep.SELECT_INTERESTS)
        // The frequency is stored before the view model is built, and the view model derives its
        // text from it.
        runBlocking { store.storeFeedbackFrequencyId(FeedbackFrequencyItem.AfterLesson.id) }
        val vm = FeedbackFrequencyFollowUpViewModel(analytics, store, flow)
        // Waits until both the follow-up text and the progress have left their initial values.
        idleUntil { vm.uiState.value != null && vm.progressState.value != OnboardingProgress.DEFAULT }
        assertEquals(R.string.str_after_lesson_follow_up, vm.uiState.value)
        // The progress pairs asserted in these tests fit step i of n as i*100/n to (i+1)*100/n.
        // Here that is the first of two steps: 0 and 50.
        assertEquals(OnboardingProgress(0, 50), vm.progressState.value)

        vm.onNextButtonClick()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toInterestsGlobal, vm.navigationEvents.replayCache.single().content.actionId)
    }

    @Test
    fun parentalConsentNeedsANameAnEmailAndAnAdultBeforeItIsSent() {
        // PARENT_CONSENT is the only step in the list.
        screens(OnboardingStep.PARENT_CONSENT)
        val vm = ParentalConsentViewModel(flow, context.resources, ConsentUseCase(gateway), analytics)

        vm.onIntent(ParentalConsentIntent.OnNameChange("Maria Lopez"))
        vm.onIntent(ParentalConsentIntent.OnEmailChange("maria@example.com"))
        // A 2015 birth date belongs to a child, so the error is set and Continue stays disabled.
        vm.onIntent(ParentalConsentIntent.OnDOBChange("2015-04-01"))
        assertEquals(context.getString(R.string.error_parent_must_be_adult), vm.state.value.dateOfBirthError)
        assertFalse(vm.state.value.isContinueBtnEnabled)
        vm.onIntent(ParentalConsentIntent.OnDOBChange("1980-04-01"))
        assertNull(vm.state.value.dateOfBirthError)
        assertTrue(vm.state.value.isContinueBtnEnabled)

        vm.onIntent(ParentalConsentIntent.SubmitClicked)
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        // Exactly one request is expected. Its line must carry both the path and the JSON fields
        // checked below.
        val request = backend.requests.single()
        assertTrue(request, request.startsWith("PUT /students/u3/parental_consent"))
        assertTrue(request, request.contains("\"parentName\":\"Maria Lopez\"") && request.contains("\"parentEmail\":\"maria@example.com\""))
        // Parental consent is the last step shown here, so the onboarding ends.
        assertEquals(R.id.toCraftingExperienceGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        // The submitting flag is cleared once the submission has finished.
        assertFalse(vm.state.value.isSubmitting)
    }

    @Test
    fun acceptingMarketingTracksSendsTheConsentAndMovesOn() {
        screens(OnboardingStep.MARKETING_CONSENT)
        val vm = MarketingConsentViewModel(PermissionsHandlerImpl(context, store), flow, analytics, ConsentUseCase(gateway), context.resources)

        vm.onClickAccept()
        // Waits for three things: the request, the consent event and the navigation event. Each
        // may finish at a different time.
        idleUntil { backend.requests.isNotEmpty() && "onboarding_consent_selection" in sent && vm.navigationEvents.replayCache.isNotEmpty() }

        assertEquals(R.id.toCraftingExperienceGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        assertTrue(backend.requests.single(), backend.requests.single().startsWith("PUT /students/u3/marketing_notifications_consent?consent=true"))
        assertTrue("onboarding_consent_selection" in sent)
    }
}
