/*
 * Backs the feedback-frequency follow-up screen with two read-only state flows: progress, starting
 * at OnboardingProgress DEFAULT, and a string resource id, starting at null. Each read-only flow
 * is the asStateFlow view of a mutable flow held beside it. Construction launches two single
 * actions, one for updateProgressBar and one for updateState, each given this view model.
 * onNextButtonClick launches navigateTo in the same way, and onClickBack navigates back right
 * away.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.OnboardingProgress;

public final class FeedbackFrequencyFollowUpViewModel extends NavDirectionsViewModelImpl {
    public final AppDataStore appDataStore;
    public final OnboardingFlowController onboardingFlowController;
    public final AnalyticsImpl analytics;
    public final MutableStateFlow<OnboardingProgress> mutableProgressState;
    /**
     * Read-only view of mutableProgressState; values written there appear here.
     */
    public final StateFlow<OnboardingProgress> progressState;
    /** The follow-up text's string resource for the stored feedback frequency. */
    public final MutableStateFlow<Integer> mutableUiState;
    /**
     * Holds null until a resource id is written, so the screen must handle a missing id.
     */
    public final StateFlow<Integer> uiState;

    public FeedbackFrequencyFollowUpViewModel(AnalyticsImpl analyticsImpl, AppDataStore appDataStore, OnboardingFlowController onboardingFlowController) {
        super();
        this.appDataStore = appDataStore;
        this.onboardingFlowController = onboardingFlowController;
        this.analytics = analyticsImpl;
        this.mutableProgressState = StateFlowKt.MutableStateFlow(OnboardingProgress.Companion.getDEFAULT());
        this.progressState = FlowKt.asStateFlow(this.mutableProgressState);
        this.mutableUiState = StateFlowKt.MutableStateFlow(null);
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);
        // Both launches use mask 15, so neither passes an error handler or any other optional
        // argument.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> FeedbackFrequencyFollowUpViewModelUpdateProgressBarKt.updateProgressBar(this, (Continuation) continuation), 15);
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> FeedbackFrequencyFollowUpViewModelUpdateStateKt.updateState(this, (Continuation) continuation), 15);
    }

    /** Next: on to the flow's next screen. */
    public final void onNextButtonClick() {
        // Navigation runs inside a single action, not directly in the click handler.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> FeedbackFrequencyFollowUpViewModelNavigateToKt.navigateTo(this, (Continuation) continuation), 15);
    }

    /** The screen's back button. */
    public final void onClickBack() {
        // Passes null to navigateBack, as reset does on the list screens.
        navigateBack(null);
    }
}
