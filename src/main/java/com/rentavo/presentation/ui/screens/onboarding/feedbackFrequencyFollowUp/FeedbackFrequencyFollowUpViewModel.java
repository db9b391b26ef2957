package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.FlowWrapper;
import unnamed.ProgressBarState;

/**
 * Onboarding follow-up screen. Unlike the sibling screens, it stores analytics but tracks no
 * screen event at construction.
 */
public final class FeedbackFrequencyFollowUpViewModel extends NavDirectionsViewModelImpl {
    public final AppDataStore appDataStore;
    public final OnboardingFlowController onboardingFlowController;
    public final AnalyticsImpl analytics;
    public final t mutableProgressState;
    public final FlowWrapper progressState;
    public final t mutableUiState;
    public final FlowWrapper uiState;

    public FeedbackFrequencyFollowUpViewModel(AnalyticsImpl analyticsImpl, AppDataStore appDataStore, OnboardingFlowController onboardingFlowController) {
        super();
        this.appDataStore = appDataStore;
        this.onboardingFlowController = onboardingFlowController;
        this.analytics = analyticsImpl;
        this.mutableProgressState = ChatUiHelpers.toStateFlow(ProgressBarState.INITIAL);
        this.progressState = d.a(this.mutableProgressState);
        // Starts as null, so observers must treat null as not yet loaded.
        this.mutableUiState = ChatUiHelpers.toStateFlow(null);
        this.uiState = d.a(this.mutableUiState);
        // Progress and screen state load in two separate launches. Neither has an error handler.
        BaseViewModel.launch(this, null, null, null, null, new FeedbackFrequencyFollowUpViewModel$updateProgressBar$1(this, null), 15);
        BaseViewModel.launch(this, null, null, null, null, new FeedbackFrequencyFollowUpViewModel$updateState$1(this, null), 15);
    }
}
