package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import unnamed.PlansUiState
import unnamed.TrialPlansContentUiState

/**
 * Builds the plans UI state from the content state and the two selection flags.
 */
internal fun combinePlansUiState(
    content: TrialPlansContentUiState?,
    monthlySelected: Boolean,
    yearlySelected: Boolean,
): PlansUiState = PlansUiState(
    content = content,
    monthlyPlan = monthlySelected,
    yearlyPlan  = yearlySelected,
)
