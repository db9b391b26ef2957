package com.rentavo.domain.usecase

import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.domain.feature_toggles.IMarketingConsentFeature
import com.rentavo.domain.manager.isUnderThirteenAgeRestricted
import unnamed.ChatConfig
import unnamed.CodeVerifierStore
import unnamed.DiscountFlags
import unnamed.LoggerImpl
import unnamed.OnboardingScreenComposition
import unnamed.PKCEParams
import unnamed.ParentalConsentToggle
import unnamed.PaywallDiscountEligibility
import unnamed.PaywallOfferingIds
import unnamed.PkceEncoder
import unnamed.SsoUrlProvider
import unnamed.TimeProvider
import unnamed.UserConfiguration
import java.security.MessageDigest
import java.security.SecureRandom
import kotlin.text.Charsets
import kotlinx.coroutines.withContext

/**
 * Each constructor fixes variant and what the four Any fields hold. Every method casts those
 * fields to its own variant's types, so calling a method meant for another variant throws
 * ClassCastException.
 */
class OnboardingAndSsoUseCase {
    // 0: SSO login URL, 1: onboarding screens, 2: paywall offering ids
    @JvmField
    val variant: Byte

    @JvmField
    val source: Any

    @JvmField
    val primary: Any

    @JvmField
    val secondary: Any

    @JvmField
    val auxiliary: Any

    constructor(
        appDataStore: AppDataStore,
        timeProvider: TimeProvider,
        discountFlags: DiscountFlags,
        logger: LoggerImpl,
    ) {
        variant = 2
        source = appDataStore
        primary = timeProvider
        secondary = discountFlags
        auxiliary = logger
    }

    constructor(
        configurationUseCase: GetUserConfigUseCase,
        stepToggle: IMarketingConsentFeature,
        parentalConsentToggle: ParentalConsentToggle,
        appDataStore: AppDataStore,
    ) {
        variant = 1
        source = configurationUseCase
        primary = stepToggle
        secondary = parentalConsentToggle
        auxiliary = appDataStore
    }

    constructor(
        urlProvider: SsoUrlProvider,
        pkceEncoder: PkceEncoder,
        verifierStore: CodeVerifierStore,
        dispatchers: ChatConfig,
    ) {
        variant = 0
        source = urlProvider
        primary = pkceEncoder
        secondary = verifierStore
        auxiliary = dispatchers
    }

    suspend fun buildSsoLoginUrl(
        schoolId: String,
        loginHint: String,
    ): String {
        val pkceEncoder = primary as PkceEncoder
        // The 64 random bytes become the code verifier. The challenge is the encoded SHA-256 of
        // the verifier's UTF-8 bytes, so the two always pair.
        val randomBytes = ByteArray(64)
        (pkceEncoder.random as SecureRandom).nextBytes(randomBytes)
        val codeVerifier = PkceEncoder.encode(randomBytes)
        val digest = MessageDigest.getInstance("SHA-256")
        val codeChallenge = PkceEncoder.encode(digest.digest(codeVerifier.toByteArray(Charsets.UTF_8)))
        val pkceParameters = PKCEParams(
            codeVerifier = codeVerifier,
            codeChallenge = codeChallenge,
        )
        val verifierStore = secondary as CodeVerifierStore
        // The verifier is saved before the URL is built, so it is already in the store when the
        // URL reaches the caller. A later call overwrites it.
        synchronized(verifierStore) {
            verifierStore.codeVerifier = codeVerifier
        }
        return withContext((auxiliary as ChatConfig).io) {
            (source as SsoUrlProvider).buildLoginUrl(loginHint, schoolId, pkceParameters)
        }
    }

    /**
     * Variant 1 yields the screen list; every other variant resolves the paywall offering id.
     */
    suspend operator fun invoke(): Any? =
        when (variant.toInt()) {
            1 -> getOnboardingScreens()
            else -> resolvePaywallOfferingId()
        }

    private suspend fun getOnboardingScreens(): List<OnboardingScreenComposition> {
        var screens: List<OnboardingScreenComposition> =
            (source as GetUserConfigUseCase)(true).onboardingScreenComposition
        if ((secondary as ParentalConsentToggle).isStepForced()) {
            // The step is inserted only when absent, so a configuration that already lists it
            // keeps that position and no duplicate appears.
            if (screens.none { it.step == OnboardingStep.PARENT_CONSENT }) {
                // Parent consent goes right after the age step, else before completion, else last
                val ageIndex = screens.indexOfFirst { it.step == OnboardingStep.SELECTED_AGE }
                val completedIndex = screens.indexOfFirst { it.step == OnboardingStep.COMPLETED }
                // For example, with [X, SELECTED_AGE, COMPLETED], ageIndex 1 gives insertIndex 2,
                // between the age and completion steps.
                val insertIndex =
                    when {
                        ageIndex >= 0 -> ageIndex + 1
                        completedIndex >= 0 -> completedIndex
                        else -> screens.size
                    }
                // The screens are copied into a new ArrayList so the configuration's own list is
                // never mutated.
                screens = ArrayList(screens).apply {
                    add(insertIndex, OnboardingScreenComposition(OnboardingStep.PARENT_CONSENT, true))
                }
            }
        }
        return screens.filter { screen ->
            // The marketing and parental consent steps (ordinals 18 and 19 of the compiled enum) are
            // shown only when their checks pass
            when (screen.step) {
                OnboardingStep.MARKETING_CONSENT -> (primary as IMarketingConsentFeature).isEnabled()
                OnboardingStep.PARENT_CONSENT -> isParentalConsentEligible()
                else -> true
            }
        }
    }

    suspend fun isParentalConsentEligible(): Boolean {
        val appDataStore = auxiliary as AppDataStore
        // The under-thirteen restriction and a disabled toggle both reject before the stored age
        // range is read.
        if (appDataStore.isUnderThirteenAgeRestricted()) return false
        if (!(secondary as ParentalConsentToggle).isEnabled()) return false
        val ageGroup =
            OnboardingAge.fromValue(
                appDataStore
                    .getOnboardingInfo()
                    ?.ageRange,
            )
        // Only these two age groups qualify; any other result of fromValue returns false.
        return ageGroup == OnboardingAge.Under12 ||
            ageGroup == OnboardingAge.Age1215
    }

    private suspend fun resolvePaywallOfferingId(): String? = resolveIds().activeId

    suspend fun resolveIds(): PaywallOfferingIds {
        // A missing stored configuration falls back to UserConfiguration.Default, and the clock is
        // read once per evaluation.
        val configuration = (source as AppDataStore).getUserRemoteConfigInfo() ?: UserConfiguration.Default
        val discountLocal = (source as AppDataStore).getPaywallDiscountLocalState()
        return PaywallDiscountEligibility.evaluate(
            configuration = configuration,
            discountLocalState = discountLocal,
            currentTimeMillis = (primary as TimeProvider).currentTimeMillis(),
            discountFlagsEnabled = (secondary as DiscountFlags).enabled,
            kind = auxiliary as LoggerImpl,
        )
    }
}
