/*
 * View model for the social-proof step that follows the time-goal question. The constructor stores
 * the data store and the flow controller. It sets up a hover state at ScreenState.DEFAULT, an
 * interaction flow that starts at null and a data flow that starts as an empty list. It then sends
 * the follow-up analytics event and launches the progress-bar update through launchCatching with
 * no error handler.
 */
package com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof;

import androidx.compose.runtime.l;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.MutableValue;
import unnamed.OnboardingPracticeTimeGoalFollowupEvent;
import unnamed.ScreenState;
import unnamed.TimeGoalSocialProofViewModel;

public final class TimeGoalSocialProofViewModelImpl extends NavDirectionsViewModelImpl implements TimeGoalSocialProofViewModel {
    public final com.rentavo.data.manager.AppDataStore onboardingCoordinator;
    public final com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController userManager;
    public final t data;
    public final MutableValue hover;
    public final t interaction;

    public TimeGoalSocialProofViewModelImpl(AnalyticsImpl analytics, com.rentavo.data.manager.AppDataStore onboardingCoordinator, com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController onboardingFlowController) {
        // The null checks run before any field is set, so a null dependency fails construction
        // outright. Analytics is used only here and is not stored.
        onboardingCoordinator.getClass();
        analytics.getClass();
        onboardingFlowController.getClass();
        this.onboardingCoordinator = onboardingCoordinator;
        this.userManager = onboardingFlowController;
        this.hover = l.g(ScreenState.DEFAULT);
        this.interaction = ChatUiHelpers.toStateFlow(null);
        this.data = ChatUiHelpers.toStateFlow(EmptyList.INSTANCE);
        // The event is sent on every construction, so each new instance of this screen reports
        // again.
        analytics.trackEvent(OnboardingPracticeTimeGoalFollowupEvent.INSTANCE, null);
        // The progress-bar update runs as a coroutine and may complete after the constructor
        // returns.
        BaseViewModel.launchCatching(this, null, null, null, null, new TimeGoalSocialProofViewModel$Impl$updateProgressBar$1(this, null), 15);
    }
}
