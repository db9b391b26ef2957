/*
 * Builds OnboardingAndSsoUseCase three ways, each with the collaborators of one job, and checks
 * each result. The first test needs no stored state. The other two write remote config, onboarding
 * answers or local discount state into the store from testStore, and then reset what they wrote.
 */
package com.rentavo.domain.usecase

import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.feature_toggles.MarketingConsentFeatureImpl
import com.rentavo.domain.feature_toggles.ParentalConsentFeatureImpl
import com.rentavo.domain.testStore
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChatConfig
import unnamed.CodeVerifierStore
import unnamed.DiscountFlags
import unnamed.LoggerImpl
import unnamed.OnboardingInfoEntity
import unnamed.OnboardingScreenComposition
import unnamed.PaywallDiscountConfig
import unnamed.PaywallDiscountLocalState
import unnamed.PkceEncoder
import unnamed.SsoUrlProvider
import unnamed.TestDataGateway
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** The three jobs of OnboardingAndSsoUseCase: the SSO login URL, the onboarding screens, the paywall's offering. */
@RunWith(RobolectricTestRunner::class)
class OnboardingAndSsoUseCaseTest {
    private val store = testStore()

    @Test
    fun ssoLoginUrlCarriesTheChallengeOfTheStoredVerifier() = runBlocking {
        val verifiers = CodeVerifierStore()
        val useCase = OnboardingAndSsoUseCase(
            SsoUrlProvider(object : com.rentavo.domain.feature_toggles.IBaseEndpointFeature {
                // The encoded path asserted below keeps this base's /2.1/ prefix, so the login
                // path is appended to the base rather than replacing it.
                override suspend fun getBaseUrl() = "http://127.0.0.1:9/2.1/"
            }),
            PkceEncoder(), verifiers, ChatConfig(),
        )
        val url = useCase.buildSsoLoginUrl("school-7", "a@b.c").toHttpUrl()
        // buildSsoLoginUrl must have left its verifier in the store; the challenge below is
        // recomputed from it.
        val verifier = verifiers.codeVerifier!!
        assertEquals(86, verifier.length)
        assertEquals("/2.1/sso/login", url.encodedPath)
        assertEquals(listOf("school-7", "a@b.c", "S256"),
            listOf(url.queryParameter("school_id"), url.queryParameter("login_hint"), url.queryParameter("code_challenge_method")))
        // The challenge is recomputed as the encoded SHA-256 digest of the verifier's bytes, which
        // is the S256 method the URL names, so the URL must carry exactly this value.
        val challenge = PkceEncoder.encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        assertEquals(challenge, url.queryParameter("code_challenge"))
    }

    @Test
    fun parentalConsentComesAfterTheAgeForAYoungLearnerAndMarketingFollowsItsToggle() = runBlocking {
        val config = GetUserConfigUseCase(store, object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit)
        })
        val useCase = OnboardingAndSsoUseCase(config, MarketingConsentFeatureImpl(config), ParentalConsentFeatureImpl(config), store)
        // With marketing off and parental consent on, the young learner's expected list has
        // MARKETING_CONSENT gone and PARENT_CONSENT placed right after SELECTED_AGE.
        val screens = listOf(OnboardingStep.NATIVE_LANGUAGE, OnboardingStep.SELECTED_AGE, OnboardingStep.MARKETING_CONSENT, OnboardingStep.COMPLETED)
            .map { OnboardingScreenComposition(it, true) }
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(
            onboardingScreenComposition = screens, enableParentalConsent = true, enableMarketingConsent = false))
        store.updateOnboardingInfo(OnboardingInfoEntity(ageRange = "12_15"))
        assertEquals(listOf(OnboardingStep.NATIVE_LANGUAGE, OnboardingStep.SELECTED_AGE, OnboardingStep.PARENT_CONSENT, OnboardingStep.COMPLETED),
            (useCase() as List<*>).map { (it as OnboardingScreenComposition).step })

        // An older learner gets no consent step.
        store.updateOnboardingInfo(OnboardingInfoEntity(ageRange = "25_34"))
        // The count matches the four configured screens less the disabled marketing step, with no
        // parental step added.
        assertEquals(3, (useCase() as List<*>).size)
        store.clearOnboardingInfo()
        store.updateUserRemoteConfigInfo(null)
    }

    @Test
    fun paywallShowsTheDiscountPlanOnlyWhileTheAcceptedEntryOfferIsOpen() = runBlocking {
        // The fake clock always returns this instant, so the window end stored below is judged
        // against 1_000_000.
        val now = 1_000_000L
        val useCase = OnboardingAndSsoUseCase(store, object : TimeProvider {
            override fun currentTimeMillis() = now
        }, DiscountFlags(true), LoggerImpl())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(
            subscriptionPlanId = "base", discountedPaywallDiscountValue = 30,
            discountedPaywall = PaywallDiscountConfig.DEFAULT.copy(enabled = true),
            androidDiscountedPaywallPlans = mapOf("30" to "base_30")))
        // With no accepted offer stored, the plan stays subscriptionPlanId even though the
        // discounted paywall is enabled.
        assertEquals("base", useCase())
        // A window ending 1 ms after now is still open, and the expected plan is the map entry
        // whose key "30" matches discountedPaywallDiscountValue.
        store.updatePaywallDiscountLocalState(PaywallDiscountLocalState(discountedPaywallAcceptedOfferWindowEndsAtEpochMillis = now + 1))
        assertEquals("base_30", useCase())
        // Resets the local discount state and the remote config that this test wrote to the store.
        store.updatePaywallDiscountLocalState(PaywallDiscountLocalState())
        store.updateUserRemoteConfigInfo(null)
    }
}
