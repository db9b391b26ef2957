/*
 * Builds the reminder screen's UI state as a flow that switches its inner source on every
 * language-code change, then passes it through a wrapper, a transform and a step that receives
 * this view model. The result is shared in the view-model scope. The navigation helper goes only
 * to the inner flow factory, while the language handler and analytics tracker are kept as fields.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.reminder;

import kotlinx.coroutines.flow.StartedWhileSubscribed;
import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.internal.e;
import kotlinx.coroutines.flow.m;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.subscription.LanguageCodeStateHandler;

import unnamed.CompositeFlow;
import unnamed.FlowWrapper;
import unnamed.MappedFlow;
import unnamed.NavigationUtils;
import unnamed.StateFlow;
import unnamed.TrialReminderUiState;
import androidx.lifecycle.ViewModelKt;

public final class TrialReminderViewModel extends NavDirectionsViewModelImpl {
    public final LanguageCodeStateHandler languageCodeStateHandler;
    public final AnalyticsImpl analyticsTracker;
    public final StateFlow uiState;

    public TrialReminderViewModel(NavigationUtils navigationUtils, LanguageCodeStateHandler languageCodeStateHandler, AnalyticsImpl analyticsTracker) {
        super();
        this.languageCodeStateHandler = languageCodeStateHandler;
        this.analyticsTracker = analyticsTracker;
        // Switches to a new inner flow whenever the current language code changes.
        e latestFlow = m.c(languageCodeStateHandler.observeCurrentLanguageCode(), new TrialReminderViewModel$special$$inlined$flatMapLatest$1(null, navigationUtils));
        FlowWrapper wrappedFlow = new FlowWrapper(latestFlow, (byte) 3);
        TrialReminderViewModel$uiState$3 transform = new TrialReminderViewModel$uiState$3(2, null);
        MappedFlow mappedFlow = new MappedFlow(wrappedFlow, transform, (byte) 3);
        TrialReminderViewModel$uiState$4 onState = new TrialReminderViewModel$uiState$4(this, null);
        // Sharing starts with the first subscriber and stops 5000 ms after the last one leaves, so
        // a short gap such as a configuration change keeps the upstream running. With
        // Long.MAX_VALUE the cached value never expires, and collectors see
        // TrialReminderUiState.initial before the first emission.
        uiState = d.h(new CompositeFlow(mappedFlow, onState, (byte) 1), ViewModelKt.getViewModelScope(this),
                new StartedWhileSubscribed(5000L, Long.MAX_VALUE), TrialReminderUiState.initial);
    }
}
