/*
 * Sets up the interests social-proof screen: a progress holder built from
 * ProgressBarState.INITIAL, and two category holders, categories and extraCategories, both
 * starting empty. Construction records InterestsSocialProofScreenEvent, launches the progress-bar
 * coroutine, then launches the category update. The category launch supplies an error handler
 * bound to this class's showError(Throwable, boolean).
 */
package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.t;

import unnamed.ChatUiHelpers;
import unnamed.InterestsSocialProofContract;
import unnamed.InterestsSocialProofScreenEvent;
import unnamed.ProgressBarState;

public final class InterestsSocialProofViewModelImpl extends NavDirectionsViewModelImpl implements InterestsSocialProofContract {
    public final AppDataStore appDataStore;
    public final OnboardingFlowController onboardingFlowController;
    public final t progressState;
    public final t categories;
    public final t extraCategories;

    public InterestsSocialProofViewModelImpl(AnalyticsImpl analyticsImpl, AppDataStore appDataStore, OnboardingFlowController onboardingFlowController) {
        super();
        this.appDataStore = appDataStore;
        this.onboardingFlowController = onboardingFlowController;
        this.progressState = ChatUiHelpers.toStateFlow(ProgressBarState.INITIAL);
        // EmptyList.INSTANCE is Kotlin's immutable empty list, so both category holders can start
        // from the same instance.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.categories = ChatUiHelpers.toStateFlow(emptyList);
        this.extraCategories = ChatUiHelpers.toStateFlow(emptyList);
        analyticsImpl.trackEvent(InterestsSocialProofScreenEvent.INSTANCE, null);
        // The mask 15 leaves all four optional arguments at their defaults.
        BaseViewModel.launch(this, null, null, null, null, new InterestsSocialProofViewModel$Impl$updateProgressBar$1(this, null), 15);
        // The mask 14 marks only the first argument as supplied: the function reference to
        // showError, so failures in the category update reach showError. The other optional
        // arguments keep their defaults.
        BaseViewModel.launch(this, new InterestsSocialProofViewModel$Impl$updateCategories$1(2, this, InterestsSocialProofViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new InterestsSocialProofViewModel$Impl$updateCategories$2(this, null), 14);
    }

}
