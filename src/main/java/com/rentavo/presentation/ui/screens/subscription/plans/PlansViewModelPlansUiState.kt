/*
 * Links the plans use case to PlansViewModel: plansUiStateIn turns the one-shot state into a
 * StateFlow held in viewModelScope, and handlePlansUiState runs on each state as it passes. An
 * undefined plan is reported as an error and closes the screen. Every state, undefined included,
 * is then logged as a plans-screen event.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import com.rentavo.analytics.AnalyticsEvent.PlansScreen.AnalyticPlan
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import unnamed.BusinessPlan
import unnamed.GeneralPlanViaApple
import unnamed.PlansScreenEvent
import unnamed.PlansUiState
import unnamed.UndefinedPlan
import unnamed.ViaStorePlan
import unnamed.ViaWebPlan
import unnamed.toAnalyticPlan

/**
 * Suspending because it runs inside the flow's onEach, on the io dispatcher, before the state is
 * stored as the screen's value.
 */
internal suspend fun handlePlansUiState(
    uiState: PlansUiState,
    viewModel: NavDirectionsViewModelImpl,
    analytics: AnalyticsImpl,
) {
    when (uiState.plan) {
        is UndefinedPlan -> {
            // The error is reported first, then navigateBack(null) leaves the screen; the state
            // still becomes the flow's value.
            viewModel.reportRuntimeError(IllegalStateException("Undefined plan"))
            viewModel.navigateBack(null)
        }

        else                   -> Unit
    }

    // Sent for every plan, after the navigation above when the plan is undefined. Store, web and
    // Apple plans map their planType, while business and undefined plans use fixed analytic
    // values.
    analytics.trackEvent(
        event = PlansScreenEvent(
            plan = when (val plan = uiState.plan) {
                is ViaStorePlan  -> plan.planType.toAnalyticPlan()
                is ViaWebPlan    -> plan.planType.toAnalyticPlan()
                is BusinessPlan  -> AnalyticPlan.business
                is UndefinedPlan -> AnalyticPlan.undefined
                is GeneralPlanViaApple -> plan.planType.toAnalyticPlan()
            },
        ),
        null,
    )
}

/**
 * The screen's state: the learner's plan, loaded on the io dispatcher and tracked (an undefined one
 * also leaves the screen) as it arrives; null until then. It lives in viewModelScope.
 */
fun PlansViewModel.plansUiStateIn(getPlansUiState: GetPlansUiStateUseCase, analytics: AnalyticsImpl): StateFlow<PlansUiState?> =
    getPlansUiState.observe()
        .onEach { handlePlansUiState(it, this, analytics) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), null)
