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
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ChatConfig
import unnamed.LogHolder
import unnamed.OnboardingCraftingExperienceEvent
import unnamed.ReplayMeta
import unnamed.UserFlowProgress
import unnamed.toStateFlow

class OnboardingCraftingExperienceViewModel(
    private val dataGateway: OnboardingGateway,
    private val paywall: RevenueHandler,
    private val subscriptionUseCase: SessionUseCase,
    private val revenueCat: GetRevenueCatOfferingsUseCase,
    private val initialOnboardingUseCase: InitialiseUseCase,
    private val sessionManager: AppDataStore,
    private val onboardingRepository: OnboardingFlowController,
    private val screenRecorder: ChatConfig,
    analytics: AnalyticsImpl
) : NavDirectionsViewModelImpl() {

    val titleState = mutableIntStateOf(R.string.onboarding_new_crafting_title_1)
    val isStep1Complete = mutableStateOf(true)
    val isStep2Complete = mutableStateOf(true)
    val isStep3Complete = mutableStateOf(true)
    val isStep4Complete = mutableStateOf(true)
    val isStep5Complete = mutableStateOf(true)

    val uiStateFlow = UserFlowProgress().toStateFlow()

    init {
        analytics.trackEvent(OnboardingCraftingExperienceEvent, null)
        // Warm-up runs before finishOnboarding, and the state is resolved from its result. Each
        // lookup waits up to 10 s, so loading can last about 20 s plus finishOnboarding before
        // hideLoading.
        launchSingleAction(
            { throwable -> showError(throwable) },
            { hideLoading() },
            step1Suspend = {
                warmUpRevenueCatOfferings()
                val subscriptionState = resolveSubscriptionState(dataGateway.finishOnboarding())
                paywall.setSubscriptionState(subscriptionState)
            }
        )
    }

    // Falls back to the free state when the lookup does not finish within 10 seconds.
    private suspend fun resolveSubscriptionState(meta: ReplayMeta): SubscriptionState =
        withTimeoutOrNull(
            10000L
        ) {
            // A thrown failure here gives null, so it also ends in Free and logs the timeout
            // message.
            runCatching {
                // Both lookups run at once. If either throws, the scope cancels the other.
                coroutineScope {
                    val offerings =
                        async {
                            revenueCat(GetRevenueCatOfferingsUseCase.Params(force = true))
                                .toResult()
                        }
                    val status =
                        async {
                            subscriptionUseCase(Unit)
                        }

                    // Status is checked first, so Premium wins even when a lifetime offer exists.
                    if (status.await().getOrNull() == true) {
                        SubscriptionState.Premium
                    } else {
                        when {
                            // Lifetime needs a non-null main.lifetime. A failed offerings result
                            // counts as Free.
                            offerings.await().getOrNull()?.main?.lifetime != null -> SubscriptionState.Lifetime
                            else -> SubscriptionState.Free
                        }
                    }
                }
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
                revenueCat(GetRevenueCatOfferingsUseCase.Params(force = true))
            }
        } ?: LogHolder.logger.warn("Paywall offerings warm-up timed out after 10000 ms")
    }
}
