package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder

import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import unnamed.Logger
import unnamed.ServiceBundle
import unnamed.TrialReminderUiState
import unnamed.observeReminder

/**
 * The trial reminder screen (the Kotlin form of the decompiled TrialReminderViewModel.java, whose
 * compiled lambdas are the pieces beside it): the reminder texts in the paywall's current language.
 */
class TrialReminderViewModel(
    repository: ServiceBundle,
    val languageCodeStateHandler: LanguageCodeStateHandler,
    val analyticsTracker: AnalyticsImpl,
) : NavDirectionsViewModelImpl() {
    // Switches to the texts of a new language whenever the current language code changes. A
    // content that can't be built is shown as an error and ends the flow; the state keeps its
    // last value.
    val uiState: StateFlow<TrialReminderUiState> = languageCodeStateHandler.observeCurrentLanguageCode()
        .flatMapLatest { languageCode -> repository.observeReminder(languageCode) }
        .map { result -> result.getOrThrow() }
        .onEach { state -> Logger.debug("State: $state") }
        .catch { error -> showError(error) }
        // Keeps the upstream running for 5 s after the last collector leaves, so a short gap such
        // as a configuration change does not restart it; the last state is kept.
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), TrialReminderUiState.initial)
}
