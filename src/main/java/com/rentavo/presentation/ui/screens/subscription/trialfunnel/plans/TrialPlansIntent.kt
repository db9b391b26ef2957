package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

/**
 * What the trial plans screen sends its view model (TrialPlansViewModel.onIntent): load the plans
 * (again after a failed load, TrialPlansScreenEffect), choose the monthly or yearly plan, buy the
 * chosen one, switch the texts' language, close.
 */
sealed interface TrialPlansIntent {
    data object Initialize : TrialPlansIntent
    data object SelectMonthly : TrialPlansIntent
    data object SelectYearly : TrialPlansIntent
    data object Purchase : TrialPlansIntent
    data object Translate : TrialPlansIntent
    data object Close : TrialPlansIntent
}
