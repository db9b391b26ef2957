package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.usecase.SessionUseCase
import com.rentavo.domain.usecase.initial.InitialiseUseCase
import com.rentavo.presentation.RevenueHandler
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.revenue.GetRevenueCatOfferingsUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.analytics.AnalyticsEvent.PaywallScreen.OpeningContext
import unnamed.NavigateToDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ChatConfig
import unnamed.LogHolder
import unnamed.OnboardingCraftingExperienceEvent
import unnamed.OnboardingCraftingToMiddlePaywallArgs
import unnamed.ReplayMeta
import unnamed.UserFlowProgress

// internal, as its SessionUseCase is.
internal class OnboardingCraftingExperienceViewModel(
    private val dataGateway: OnboardingGateway,
    internal val paywall: RevenueHandler,
    internal val subscriptionUseCase: SessionUseCase,
    internal val revenueCat: GetRevenueCatOfferingsUseCase,
    private val initialOnboardingUseCase: InitialiseUseCase,
    private val sessionManager: AppDataStore,
    private val onboardingRepository: OnboardingFlowController,
    private val chatConfig: ChatConfig,
    analytics: AnalyticsImpl
) : NavDirectionsViewModelImpl() {

    val titleState = mutableIntStateOf(R.string.onboarding_new_crafting_title_1)
    val isStep1Complete = mutableStateOf(true)
    val isStep2Complete = mutableStateOf(true)
    val isStep3Complete = mutableStateOf(true)
    val isStep4Complete = mutableStateOf(true)
    val isStep5Complete = mutableStateOf(true)

    val uiStateFlow = MutableStateFlow(UserFlowProgress())

    init {
        analytics.trackEvent(OnboardingCraftingExperienceEvent, null)
        // Warm-up runs before finishOnboarding, and the state is resolved from its result. Each
        // lookup waits up to 10 s, so loading can last about 20 s plus finishOnboarding before
        // hideLoading.
        launchSingleAction(
            { throwable -> showError(throwable) },
            onFinish = { clearBusy() },
        ) {
                warmUpRevenueCatOfferings()
                val meta = runCatching { dataGateway.finishOnboarding() }.onFailure { showError(it) }.getOrNull()
                val subscriptionState = resolveSubscriptionState(meta)
                paywall.setSubscriptionState(subscriptionState)
                // The state the completion observer routes by (the PrepareMetaDataSubscription piece).
                uiStateFlow.update { it.copy(isUpdatingFinished = true, subscriptionState = subscriptionState) }
        }
    }

    // Falls back to the free state when the lookup does not finish within 10 seconds.
    private suspend fun resolveSubscriptionState(meta: ReplayMeta?): SubscriptionState =
        withTimeoutOrNull(
            10000L
        ) {
            // A thrown failure here gives null, so it also ends in Free and logs the timeout
            // message.
            runCatching {
                // The backend's subscription from the finish request, else RevenueCat's entitlement
                // (the ObserveRevenueState piece). An offering's lifetime package is no entitlement:
                // the app's SubscriptionState has no Lifetime (Free, Premium, PremiumForFree).
                observeRevenueState(meta)
            }.getOrNull()
        } ?: run {
            LogHolder.logger.warn("Subscription state lookup timed out after 10000 ms")
            SubscriptionState.Free
        }

    /**
     * A failed fetch still returns a non-null Result, so the warning logs only on timeout and the
     * failure is swallowed.
     */
    private suspend fun warmUpRevenueCatOfferings() {
        withTimeoutOrNull(10000L) {
            runCatching {
                fetchRevenueCatOfferings()
            }
        } ?: LogHolder.logger.warn("Paywall offerings warm-up timed out after 10000 ms")
    }

    /**
     * The bar's progress (0 to 1): the checklist's rows, which load while their flag is set, are
     * done one by one as the bar passes each fifth of its run.
     */
    fun onAnimationProgress(progress: Float) {
        listOf(isStep1Complete, isStep2Complete, isStep3Complete, isStep4Complete, isStep5Complete)
            .forEachIndexed { index, loading -> loading.value = progress < (index + 1) / 5f }
    }

    /** Near the end of the bar the title says the experience is ready. */
    fun changeText() {
        titleState.intValue = R.string.onboarding_new_crafting_title_2
    }

    /** The animation has run its course; with the update done too, the flow moves on. */
    fun onAnimationFinished() {
        uiStateFlow.update { it.copy(isAnimationFinished = true) }
    }

    /**
     * Once both the update and the animation are done: a free learner goes on to the middle
     * paywall, a premium one to the main screen (the merged FlowTransformCollector's kinds 6 and 7).
     */
    suspend fun observeUserFlowCompletion() {
        uiStateFlow
            .filter { it.isUpdatingFinished && it.isAnimationFinished }
            .map {
                when (it.subscriptionState) {
                    SubscriptionState.Free -> OnboardingCraftingToMiddlePaywallArgs(OpeningContext.onboarding)
                    is SubscriptionState.Premium,
                    SubscriptionState.PremiumForFree -> NavigateToDestination(R.id.toMainHostFragment)
                }
            }.collect { onUserFlowCompleted(it) }
    }
}
