package com.rentavo.presentation.ui.screens.onboarding.level;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.R;
import com.rentavo.data.manager.AppDataStore;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel;

import kotlinx.coroutines.flow.t;

import unnamed.CaptionListSerializer;
import unnamed.ChatUiHelpers;
import unnamed.DataGateway;
import unnamed.HeaderItem;
import unnamed.LevelScreenEvent;
import unnamed.OnboardingItemState;
import unnamed.ProgressBarState;
import unnamed.SelectionState;
import unnamed.ValueFlow;
import unnamed.ValueState;

/**
 * Onboarding list screen for choosing an English level. Title and subtitle are fixed at
 * construction. The list itself is filled later.
 */
public final class OnboardingLevelViewModelImpl extends BaseListOnboardingViewModel implements SelectionState {
    public final AppDataStore appDataStore;
    public final DataGateway dataGateway;
    public final UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase;
    public final AnalyticsImpl analytics;
    public final Context context;
    public final OnboardingFlowController onboardingFlowController;
    public final HeaderItem title;
    public final OnboardingItemState subtitle;
    public final SnapshotStateList data;
    public final t progressState;

    public OnboardingLevelViewModelImpl(AppDataStore appDataStore, DataGateway dataGateway, UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase, AnalyticsImpl analyticsImpl, Context context, OnboardingFlowController onboardingFlowController) {
        super();
        this.appDataStore = appDataStore;
        this.dataGateway = dataGateway;
        this.updateOnboardingInfoUseCase = updateOnboardingInfoUseCase;
        this.analytics = analyticsImpl;
        this.context = context;
        this.onboardingFlowController = onboardingFlowController;
        this.title = new HeaderItem(R.string.onboarding_english_level_title);
        this.subtitle = new OnboardingItemState(R.string.onboarding_english_level_subtitle);
        // Starts empty. getData can return an empty list until updateScreenData has run.
        this.data = new SnapshotStateList();
        this.progressState = ChatUiHelpers.toStateFlow(ProgressBarState.INITIAL);
        // Fires once per view-model instance, at construction.
        analyticsImpl.trackEvent(LevelScreenEvent.INSTANCE, null);
        BaseViewModel.launch(this, null, null, null, null, new OnboardingLevelViewModelImpl$updateProgressBar$1(this, null), 15);
        // Progress and screen data load in separate launches without an error handler.
        BaseViewModel.launch(this, null, null, null, null, new OnboardingLevelViewModelImpl$updateScreenData$1(this, null), 15);
    }

    @Override
    public final SnapshotStateList getData() {
        return this.data;
    }

    @Override
    public final t getUiState() {
        return this.progressState;
    }

    @Override
    public final boolean isActive() {
        // Always false for this screen.
        return false;
    }

    @Override
    public final void attach(ValueState valueState, CaptionListSerializer captionListSerializer) {
        // Both callbacks capture the selected valueState and this view model. One is passed before
        // the launch body and one as the body itself.
        OnboardingLevelViewModelImpl$onItemSelected$2 onboardingLevelViewModelImpl$onItemSelected$2 = new OnboardingLevelViewModelImpl$onItemSelected$2(null, valueState, this);
        OnboardingLevelViewModelImpl$onItemSelected$3 onboardingLevelViewModelImpl$onItemSelected$3 = new OnboardingLevelViewModelImpl$onItemSelected$3(null, valueState, this);
        // Errors from the selection handling are routed to showError.
        BaseViewModel.launch(this, new OnboardingLevelViewModelImpl$onItemSelected$1(2, this, OnboardingLevelViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), onboardingLevelViewModelImpl$onItemSelected$2, null, null, onboardingLevelViewModelImpl$onItemSelected$3, 12);
    }

    @Override
    public final ValueFlow getSelection() {
        // The same state object that getUiState returns.
        return this.progressState;
    }

    @Override
    public final void reset() {
        // Reset leaves the screen instead of clearing the selection.
        navigateBack(null);
    }

}
