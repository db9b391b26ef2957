/*
 * Runs OnboardingFlowController against testStore and a TestDataGateway whose config refresh
 * always succeeds, so each test controls the flow by writing a UserConfiguration, and for consent
 * cases onboarding info, into the store. computeOnboardingProgress is checked for a step's start
 * and end percentages among the screens that show the bar. resolveNextNavDirection is checked for
 * the next screen's action id and for the step it stores as current. clear sets the stored
 * configuration back to null after each test.
 */
package com.rentavo.presentation.ui.screens.onboarding

import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.domain.usecase.OnboardingAndSsoUseCase
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AvatarsEntityHolder
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingProgress
import unnamed.OnboardingScreenComposition
import unnamed.TestDataGateway
import unnamed.UserConfiguration

/** The onboarding flow: where each screen's progress bar runs, and which screen comes next as the configuration lists them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowControllerTest {
    /**
     * The same store feeds GetUserConfigUseCase and OnboardingAndSsoUseCase, so the consent
     * toggles are read from the configuration each test writes.
     */
    private val store = testStore()
    private val flow: OnboardingFlowController

    /**
     * Wires the controller from the store, an OnboardingNavigator with the avatars use case and
     * the default Json instance, and the SSO use case with both consent features.
     */
    init {
        val gateway = object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        }
        val config = GetUserConfigUseCase(store, gateway)
        flow = OnboardingFlowController(
            store,
            OnboardingNavigator(GetAvatarsUseCase(gateway, AvatarsEntityHolder()), Json),
            OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store),
        )
    }

    @After fun clear() = runBlocking { store.updateUserRemoteConfigInfo(null) }

    /**
     * Turns (step, shows the bar) pairs into the screen composition on top of
     * UserConfiguration.Default.
     */
    private suspend fun screens(vararg steps: Pair<OnboardingStep, Boolean>) =
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(
            onboardingScreenComposition = steps.map { OnboardingScreenComposition(it.first, it.second) }))

    @Test
    fun progressCountsOnlyTheScreensThatShowItsBar() = runBlocking {
        // Four of the five steps show the bar, so each takes 100 / 4 = 25. ENTER_NAME, the second
        // bar step, runs 25 to 50; COMPLETED, the fourth, runs 75 to 100; QUIZ has no bar and gets
        // DEFAULT.
        screens(OnboardingStep.NATIVE_LANGUAGE to true, OnboardingStep.ENTER_NAME to true,
            OnboardingStep.QUIZ to false, OnboardingStep.SELECTED_AGE to true, OnboardingStep.COMPLETED to true)
        assertEquals(OnboardingProgress(25, 50), flow.computeOnboardingProgress(OnboardingStep.ENTER_NAME))
        assertEquals(OnboardingProgress(75, 100), flow.computeOnboardingProgress(OnboardingStep.COMPLETED))
        assertEquals(OnboardingProgress.DEFAULT, flow.computeOnboardingProgress(OnboardingStep.QUIZ))
    }

    @Test
    fun theNextScreenIsStoredAndOpenedByItsStepAndTheEndOpensTheCraftingScreen() = runBlocking {
        screens(OnboardingStep.ENTER_NAME to true, OnboardingStep.QUIZ to false,
            OnboardingStep.SELECT_ACQUISITION_SOURCE to true, OnboardingStep.MARKETING_CONSENT to true)
        // Resolving also stores the next step: after ENTER_NAME the current step becomes QUIZ.
        assertEquals(R.id.toQuizGlobal, (flow.resolveNextNavDirection(OnboardingStep.ENTER_NAME) as NavDirections).actionId)
        assertEquals(OnboardingStep.QUIZ, flow.getCurrentStep())
        assertEquals(R.id.toFindOutRentavoGlobal, (flow.resolveNextNavDirection(OnboardingStep.QUIZ) as NavDirections).actionId)
        // Marketing consent is left out while its toggle is off, so the flow ends after the source question.
        assertEquals(R.id.toCraftingExperienceGlobal,
            (flow.resolveNextNavDirection(OnboardingStep.SELECT_ACQUISITION_SOURCE) as NavDirections).actionId)
        // Reaching the end of the list stores COMPLETED as the current step.
        assertEquals(OnboardingStep.COMPLETED, flow.getCurrentStep())
    }

    @Test
    fun aForcedConsentStepGoesBeforeTheEndForAYoungLearnerAndAnUnderThirteenBlockSkipsIt() = runBlocking {
        // Parental consent is on, but PARENT_CONSENT is not listed. Three steps are listed, all
        // showing the bar.
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(enableParentalConsent = true,
            onboardingScreenComposition = listOf(OnboardingStep.NATIVE_LANGUAGE, OnboardingStep.ENTER_NAME, OnboardingStep.COMPLETED).map { OnboardingScreenComposition(it, true) }))
        // An age range of 12_15 without the restriction flag gets the consent step inserted.
        store.updateOnboardingInfo(OnboardingInfoEntity(ageRange = "12_15", ageRestricted = false))
        // With no age step the consent step goes before the end, with the progress bar.
        assertEquals(R.id.toParentConsentGlobal, (flow.resolveNextNavDirection(OnboardingStep.ENTER_NAME) as NavDirections).actionId)
        // With consent inserted there are four bar steps (NATIVE_LANGUAGE, ENTER_NAME,
        // PARENT_CONSENT, COMPLETED), each 25. Consent is third, so it runs 50 to 75.
        assertEquals(OnboardingProgress(50, 75), flow.computeOnboardingProgress(OnboardingStep.PARENT_CONSENT))
        // A learner the under-thirteen block holds gets no consent step.
        store.updateOnboardingInfo(OnboardingInfoEntity(ageRange = "12_15", ageRestricted = true))
        assertEquals(R.id.toCraftingExperienceGlobal, (flow.resolveNextNavDirection(OnboardingStep.ENTER_NAME) as NavDirections).actionId)
        // Clears the onboarding info, which clear does not reset.
        store.clearOnboardingInfo()
    }

    @Test
    fun aConsentStepTheConfigurationListsKeepsItsPlaceOnceAndMarketingOpensWhileItsToggleIsOn() = runBlocking {
        // Both toggles are on, and all five listed steps show the bar.
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(enableParentalConsent = true, enableMarketingConsent = true,
            onboardingScreenComposition = listOf(OnboardingStep.NATIVE_LANGUAGE, OnboardingStep.PARENT_CONSENT, OnboardingStep.ENTER_NAME,
                OnboardingStep.MARKETING_CONSENT, OnboardingStep.COMPLETED).map { OnboardingScreenComposition(it, true) }))
        // An under_12 learner without the restriction flag, so the listed consent step is kept.
        store.updateOnboardingInfo(OnboardingInfoEntity(ageRange = "under_12", ageRestricted = false))
        // The listed steps are followed in order: NATIVE_LANGUAGE leads to PARENT_CONSENT, which
        // leads to ENTER_NAME, and marketing follows because its toggle is on.
        assertEquals(R.id.toParentConsentGlobal, (flow.resolveNextNavDirection(OnboardingStep.NATIVE_LANGUAGE) as NavDirections).actionId)
        assertEquals(R.id.toEnterNameGlobal, (flow.resolveNextNavDirection(OnboardingStep.PARENT_CONSENT) as NavDirections).actionId)
        assertEquals(R.id.toMarketingConsentGlobal, (flow.resolveNextNavDirection(OnboardingStep.ENTER_NAME) as NavDirections).actionId)
        // Five screens: the forced step is not added a second time.
        assertEquals(OnboardingProgress(80, 100), flow.computeOnboardingProgress(OnboardingStep.COMPLETED))
        // Leaves no onboarding info behind for later tests.
        store.clearOnboardingInfo()
    }
}
