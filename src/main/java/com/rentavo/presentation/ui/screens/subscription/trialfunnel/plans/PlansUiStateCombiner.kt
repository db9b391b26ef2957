package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import unnamed.TrialPlansUiState
import unnamed.TrialPlansContentUiState

/**
 * Builds the plans UI state from the content state, whether it failed to load and whether a
 * purchase runs.
 */
internal fun combinePlansUiState(
    content: TrialPlansContentUiState?,
    hasError: Boolean,
    isLoading: Boolean,
): TrialPlansUiState = TrialPlansUiState(
    content = content,
    hasError = hasError,
    isLoading = isLoading,
)
