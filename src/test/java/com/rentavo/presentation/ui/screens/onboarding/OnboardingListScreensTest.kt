/*
 * Exercises the onboarding's list screens (English level, age, challenge, interests and the
 * challenge's social proof) and the great-choice author rule under Robolectric, using a real
 * AppDataStore. The init block builds analytics that records event names in sent, the store, and a
 * flow controller that picks the next action from the stored screen list. setUp writes that list
 * together with the age-block switch and empties the onboarding info. Each test then builds a view
 * model, acts on it and polls the main looper with idleUntil. Tests that send requests build a
 * user gateway on their own LocalBackend and sign in before acting.
 */
package com.rentavo.presentation.ui.screens.onboarding

import android.Manifest
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.presentation.ui.screens.onboarding.challenge.OnboardingChallengeViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.challengesocialproof.ChallengeSocialProofViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.interests.OnboardingInterestsViewModel
import unnamed.OnboardingInfoResponse
import unnamed.OnboardingChallengeData
import unnamed.DeviceInfo
import unnamed.OnboardingBoldItem
import unnamed.StudentAccountApi
import unnamed.SupportApi
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.R
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.presentation.ui.screens.onboarding.age.OnboardingAgeViewModel
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.GetGreatChoiceAuthorUseCase
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.SocialProofAuthors
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import com.rentavo.presentation.ui.screens.onboarding.level.OnboardingLevelViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal
import androidx.lifecycle.viewModelScope
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.launch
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
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.HeaderItem
import unnamed.NativeLanguage
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingItemState
import unnamed.OnboardingNewLevelItem
import unnamed.OnboardingProgress
import unnamed.OnboardingScreenComposition
import unnamed.TestDataGateway
import unnamed.UserConfiguration
import unnamed.ValueState

/** The onboarding's list screens (English level, age, challenge, interests) and the great-choice author they lead to. */
@RunWith(RobolectricTestRunner::class)
class OnboardingListScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects event names from the analytics callback. It is synchronized because appends may
     * come from a different thread than the assertions run on.
     */
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    private val analytics: AnalyticsImpl
    private val store: AppDataStore
    private val flow: OnboardingFlowController

    init {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { event, _ -> sent += event.name })
        store = AppDataStore(context, Json { ignoreUnknownKeys = true }, analytics, ChatConfig())
        // updateUserRemoteConfigInfo succeeds without changing anything, so the configuration
        // written by setUp stays in place.
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        // The navigator's avatar use case has an empty gateway and holder, because these screens
        // are not checked for avatars.
        flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store),
        )
    }

    /**
     * Declared after init, which does not use it. It is closed after each test. The challenge and
     * interests tests create and close their own backend instead.
     */
    private val backend = LocalBackend()

    @After fun stop() = backend.close()

    /**
     * Builds a gateway whose two APIs are services of the given backend, so its requests are
     * recorded there. The login lambda that raises is not expected to run.
     */
    private fun userGateway(backend: LocalBackend): UserGatewayImpl {
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        return UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(login, RunRequest(ChatConfig())), { analytics }, backend.service(SupportApi::class.java),
        )
    }

    /**
     * The ageBlock argument sets enableAgeRestrictionBlock. Writing an empty OnboardingInfoEntity
     * clears the ageRange, level and challenge, so the later asserts see only what the test
     * stored.
     */
    private fun setUp(ageBlock: Boolean, vararg steps: OnboardingStep) = runBlocking {
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(enableAgeRestrictionBlock = ageBlock,
            onboardingScreenComposition = steps.map { OnboardingScreenComposition(it, true) }))
        store.updateOnboardingInfo(OnboardingInfoEntity())
    }

    /** The age screen's rows, below its title and subtitle. */
    private fun OnboardingAgeViewModel.rows() = getData().filterIsInstance<OnboardingBoldItem<OnboardingAge>>()

    /**
     * Advances the main looper 50 ms per turn until the condition holds or ten seconds of wall
     * time pass. It does not fail on timeout; the next assertion does.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun theLevelScreenListsTheLevelsAndAPickIsStoredTrackedAndMovesOn() {
        setUp(false, OnboardingStep.SELECT_ENGLISH_LEVEL, OnboardingStep.SELECT_REASON)
        // The level screen gets an empty TestDataGateway, so any request it makes is not recorded.
        val vm = OnboardingLevelViewModelImpl(store, object : TestDataGateway() {}, UpdateOnboardingInfoUseCase(store), analytics, context, flow)
        // Seven items: a title, a subtitle and the five NewUserLevel entries, as the next three
        // asserts show.
        idleUntil { vm.data.size == 7 && vm.uiState.value != OnboardingProgress.DEFAULT }
        assertEquals(HeaderItem(R.string.onboarding_english_level_title), vm.data[0])
        assertEquals(OnboardingItemState(R.string.onboarding_english_level_subtitle), vm.data[1])
        assertEquals(NewUserLevel.entries, vm.data.drop(2).map { (it as OnboardingNewLevelItem).item })
        // This is the first of two steps, so the progress is 0 to 50.
        assertEquals(OnboardingProgress(0, 50), vm.uiState.value)

        // data[4] is the third level, NewUserLevel.entries[2], and it is stored as
        // "advanced_lvl1".
        vm.onItemSelected(vm.data[4] as ValueState, null)
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toReasonGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        assertEquals("advanced_lvl1", runBlocking { store.getOnboardingInfo() }?.selfEvalLevel)
        // Waits for the choice event; the screen event is then expected to have been sent already.
        idleUntil { "onboarding_english_level_choice" in sent }
        assertTrue("onboarding_english_level_scrn" in sent)
    }

    @Test
    fun theAgeScreenAsksTheYoungestToConfirmWhileTheBlockIsOnAndStoresAnAdultsRange() {
        // The block is on, so choosing the youngest row asks for confirmation instead of storing
        // the age.
        setUp(true, OnboardingStep.SELECTED_AGE, OnboardingStep.SELECT_ENGLISH_LEVEL)
        val vm = OnboardingAgeViewModel(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), context,
            analytics, store, UpdateOnboardingInfoUseCase(store), flow, userGateway(backend))
        // Waits for one row per OnboardingAge entry, listed below the title and subtitle.
        idleUntil { vm.rows().size == OnboardingAge.entries.size && vm.uiState.value != OnboardingProgress.DEFAULT }
        assertEquals(OnboardingProgress(0, 50), vm.uiState.value)
        // Rows follow OnboardingAge order, and the fourth row is the 25-34 range.
        assertEquals(context.getString(R.string.str_age_25_34), vm.rows()[3].primaryTitle)

        // Under 12 with the block on: the confirmation shows, nothing is stored and the screen stays.
        vm.select(vm.rows()[0])
        // status pairs a visibility flag with the confirmation text.
        idleUntil { vm.status.value.first }
        assertEquals(context.getString(R.string.please_confirm_limited_age_description), vm.status.value.second)
        assertNull(runBlocking { store.getOnboardingInfo() }?.ageRange)
        assertTrue(vm.navigationEvents.replayCache.isEmpty())
        // The row's course run out: the confirmation hides and the selection is cleared and blocked.
        val observer = vm.viewModelScope.launch { vm.observeUserFlowCompletion() }
        vm.onOnboardingItemCompleted(vm.rows()[0])
        idleUntil { !vm.status.value.first }
        assertFalse(vm.status.value.first)
        assertTrue(vm.isSelectionBlocked.value)
        // The collector is cancelled so it does not keep running into the steps that follow.
        observer.cancel()

        // 25-34 is stored as the backend's value and the flow moves on.
        vm.select(vm.rows()[3])
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals(R.id.toLevelGlobal, vm.navigationEvents.replayCache.single().content.actionId)
        // The stored value is the range as the backend spells it, not the label shown on the row.
        assertEquals("25_34", runBlocking { store.getOnboardingInfo() }?.ageRange)
    }

    @Test
    fun theAgeConfirmationsNoLetsThePickBeMadeAgainAndItsYesStoresThePickedRange() {
        setUp(true, OnboardingStep.SELECTED_AGE, OnboardingStep.SELECT_ENGLISH_LEVEL)
        val vm = OnboardingAgeViewModel(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), context,
            analytics, store, UpdateOnboardingInfoUseCase(store), flow, userGateway(backend))
        idleUntil { vm.rows().size == OnboardingAge.entries.size }
        // A tap marks the row (the list does) and asks the youngest to confirm.
        val row = vm.rows()[1].also { it.flag.value = true }
        vm.select(row)
        idleUntil { vm.status.value.first }
        // Declining hides the confirmation, unmarks the row and stores nothing, which leaves the
        // pick open.
        vm.declineAge()
        assertFalse(vm.status.value.first)
        assertEquals(false, row.flag.value)
        assertNull(runBlocking { store.getOnboardingInfo() }?.ageRange)

        // Marks the row again, as a new tap would, before asking a second time.
        row.flag.value = true
        vm.select(row)
        idleUntil { vm.status.value.first }
        // Confirming stores the second row's range and moves on to the level step.
        vm.confirmAge()
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertEquals("12_15", runBlocking { store.getOnboardingInfo() }?.ageRange)
    }

    @Test
    fun withTheBlockOffTheYoungestAreStoredWithoutAsking() {
        setUp(false, OnboardingStep.SELECTED_AGE, OnboardingStep.SELECT_ENGLISH_LEVEL)
        val vm = OnboardingAgeViewModel(GetAvatarsUseCase(object : TestDataGateway() {}, AvatarsEntityHolder()), context,
            analytics, store, UpdateOnboardingInfoUseCase(store), flow, userGateway(backend))
        idleUntil { vm.rows().size == OnboardingAge.entries.size }
        // The block is off, so the second row's 12-15 is stored and the flow moves on without a
        // confirmation.
        vm.select(vm.rows()[1])
        idleUntil { vm.navigationEvents.replayCache.isNotEmpty() }
        assertFalse(vm.status.value.first)
        assertEquals("12_15", runBlocking { store.getOnboardingInfo() }?.ageRange)
    }

    @Test
    fun theChallengeScreenListsTheChallengesAPickIsStoredSentAndShownOnItsSocialProof() {
        // Three steps: the challenge, its social proof (second, hence 33 to 66) and the feedback
        // frequency that follows.
        setUp(false, OnboardingStep.SELECT_MAIN_CHALLENGE, OnboardingStep.CHALLENGE_SOCIAL_PROOF, OnboardingStep.FEEDBACK_FREQUENCY)
        // This local backend shadows the field, so the gateway, the request asserts and the
        // finally block all use this one.
        val backend = LocalBackend()
        try {
            val gateway = userGateway(backend)
            // The sign-in has to come before the pick, because the request path asserted below is
            // under /students/u3.
            FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
            val vm = OnboardingChallengeViewModelImpl(context, gateway, UpdateOnboardingInfoUseCase(store), analytics, flow)
            // Seven challenges follow the title and subtitle. The grammar row at 2 + 4 carries
            // challenge id 4.
            assertEquals(2 + 7, vm.data.size)
            val grammar = vm.data[2 + 4] as OnboardingBoldItem<*>
            assertEquals(context.getString(R.string.onboarding_challenge_grammar), grammar.primaryTitle)

            vm.onItemSelected(grammar, null)
            idleUntil { "onboarding_challenge_choice" in sent && backend.requests.isNotEmpty() }
            assertEquals(R.id.toChallengeSocialProofGlobal, vm.navigationEvents.replayCache.single().content.actionId)
            // The same id 4 appears both in the store and in the request's main_challenge_id.
            assertEquals(4, runBlocking { store.getOnboardingInfo() }?.mainChallenge)
            assertTrue(backend.requests.single(), backend.requests.single().startsWith("PUT /students/u3/main_challenge?main_challenge_id=4"))

            // The social proof screen after it shows the stored challenge and moves on.
            val proof = ChallengeSocialProofViewModelImpl(analytics, store, flow)
            // The social proof view model loads the stored challenge only after updateScreenData
            // is called.
            proof.updateScreenData()
            idleUntil { proof.selectedFlow.value != null && proof.progressState.value != null }
            assertEquals(OnboardingChallengeData(4, R.string.onboarding_challenge_grammar), proof.selectedFlow.value)
            assertEquals(OnboardingProgress(33, 66), proof.progressState.value)
            proof.onClickContinue()
            idleUntil { proof.navigationEvents.replayCache.isNotEmpty() }
            assertEquals(R.id.toFeedbackFrequencyGlobal, proof.navigationEvents.replayCache.single().content.actionId)
        } finally {
            // Runs even if an assertion fails, so no sign-in or open backend is left for the next
            // test.
            FirebaseAuth.getInstance().signOut()
            backend.close()
        }
    }

    @Test
    fun theInterestsScreenListsTheStoredCatalogAndItsPicksAreStoredSentAndMoveOn() {
        setUp(false, OnboardingStep.SELECT_INTERESTS, OnboardingStep.FEEDBACK_FREQUENCY)
        runBlocking {
            // The catalog comes from the stored onboarding info. Its two interests appear after
            // the title and subtitle.
            store.updateOnboardingInfo(OnboardingInfoEntity(interestsCatalog = listOf(
                OnboardingInfoResponse.UserInterest("7", "Travel", "https://img/travel.png"),
                OnboardingInfoResponse.UserInterest("8", "Music", "https://img/music.png"))))
        }
        val backend = LocalBackend()
        try {
            val gateway = userGateway(backend)
            FirebaseAuth.getInstance().signInWithCustomToken("u3:a@b.c")
            val vm = OnboardingInterestsViewModel(store, gateway, analytics, flow, ChatConfig())
            idleUntil { vm.screenItemsFlow.value.size == 2 + 2 }
            // The items are destructured as Travel and Music in catalog order.
            val (travel, music) = vm.screenItemsFlow.value.drop(2).map { it as ValueState }
            // A second tap takes a pick back.
            vm.onClickItem(travel)
            vm.onClickItem(music)
            vm.onClickItem(music)
            // The second tap on Music removes it, leaving only Travel.
            assertEquals(setOf(travel), vm.selectedInterests.value)

            vm.onNextButtonClicked()
            idleUntil { vm.navigationEvents.replayCache.isNotEmpty() && backend.requests.isNotEmpty() }
            assertEquals(R.id.toFeedbackFrequencyGlobal, vm.navigationEvents.replayCache.single().content.actionId)
            assertTrue(backend.requests.single(), backend.requests.single().startsWith("PUT /students/u3/interests"))
            // The request body carries Travel's id "7".
            assertTrue(backend.requests.single(), "\"7\"" in backend.requests.single())
        } finally {
            FirebaseAuth.getInstance().signOut()
            backend.close()
        }
    }

    @Test
    fun theGreatChoiceAuthorFollowsGenderAgeLanguageAndGoal() {
        val authors = GetGreatChoiceAuthorUseCase(store)
        // Each call overwrites the stored gender and onboarding info, so no earlier case leaks
        // into the next one. The language code is used for both fields of NativeLanguage.
        fun author(gender: String, age: OnboardingAge?, language: String, goal: NewUserGoal) = runBlocking {
            store.storeUserGender(gender)
            store.updateOnboardingInfo(OnboardingInfoEntity(ageRange = age?.value, nativeLanguage = NativeLanguage(language, language)))
            authors(goal)
        }
        assertEquals(SocialProofAuthors.DIANA, author("female", OnboardingAge.Age4554, "pt", NewUserGoal.CAREER))
        assertEquals(SocialProofAuthors.SPANISH_SPEAKER, author("female", OnboardingAge.Age5564, "es", NewUserGoal.OTHER))
        // For men of 25-44 the goal and language pick the author; an unknown range counts as 25-34.
        assertEquals(SocialProofAuthors.DARTIN_TRAVEL, author("male", OnboardingAge.Age3544, "pt", NewUserGoal.TRAVEL))
        assertEquals(SocialProofAuthors.DARTIN_OTHERS, author("male", null, "pt", NewUserGoal.CAREER))
        assertEquals(SocialProofAuthors.ALEXANDER_CAREER, author("male", OnboardingAge.Age2534, "es", NewUserGoal.CAREER))
        // The age screen's 16-24 is the youngest group; 65 or older falls to the last branch.
        assertEquals(SocialProofAuthors.ELEONORA, author("male", OnboardingAge.Age1624, "ru", NewUserGoal.CAREER))
        assertEquals(SocialProofAuthors.KOBI, author("male", OnboardingAge.Age5564, "he", NewUserGoal.OTHER))
        assertEquals(SocialProofAuthors.MOSTAFA, author("male", OnboardingAge.Age65OrOlder, "he", NewUserGoal.OTHER))
    }
}
