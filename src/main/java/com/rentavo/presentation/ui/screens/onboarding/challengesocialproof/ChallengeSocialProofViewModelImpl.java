/*
 * Sets up the state for the challenge social-proof screen: a progress holder built from
 * ProgressBarState.INITIAL, and a UI-state holder built from null. The UI-state holder is also
 * exposed through uiState. Construction records ChallengeSocialProofScreenEvent and launches the
 * progress-bar coroutine. The class has no methods of its own, so all further changes come from
 * that coroutine or from the inherited NavDirectionsViewModelImpl code.
 */
package com.rentavo.presentation.ui.screens.onboarding.challengesocialproof;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.t;

import unnamed.ChallengeSocialProofScreenEvent;
import unnamed.ChatUiHelpers;
import unnamed.FlowWrapper;
import unnamed.ProgressBarState;
import unnamed.StatefulMarker;

public final class ChallengeSocialProofViewModelImpl extends NavDirectionsViewModelImpl implements StatefulMarker {
    public final AppDataStore appDataStore;
    public final OnboardingFlowController onboardingFlowController;
    public final t progressState;
    public final t mutableUiState;
    public final FlowWrapper uiState;

    public ChallengeSocialProofViewModelImpl(AnalyticsImpl analyticsImpl, AppDataStore appDataStore, OnboardingFlowController onboardingFlowController) {
        super();
        this.appDataStore = appDataStore;
        this.onboardingFlowController = onboardingFlowController;
        // Progress starts from INITIAL until the launched coroutine runs.
        this.progressState = ChatUiHelpers.toStateFlow(ProgressBarState.INITIAL);
        t state = ChatUiHelpers.toStateFlow(null);
        // Kept as its own field so code holding the view model can write the state that uiState
        // exposes.
        this.mutableUiState = state;
        this.uiState = d.a(state);
        analyticsImpl.trackEvent(ChallengeSocialProofScreenEvent.INSTANCE, null);
        // The mask 15 leaves the four optional arguments at their defaults. The coroutine gets
        // this view model and a null continuation.
        BaseViewModel.launch(this, null, null, null, null, new ChallengeSocialProofViewModel$Impl$updateProgressBar$1(this, null), 15);
    }

}
