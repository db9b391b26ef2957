/*
 * Backs the English-level onboarding screen as a list view model. The header and subtitle come
 * from string resources and are kept as fields. The item list starts empty. Construction records
 * LevelScreenEvent and launches two single actions, updateProgressBar and updateScreenData, each
 * given this view model. A selection launches saveSelectedLevel with the chosen value, passes
 * navigateNext as the second argument and shows errors through showError. As on the challenge
 * screen, getUiState and getSelection share one progress flow, isActive is always false and reset
 * navigates back.
 */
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DataGateway;
import unnamed.HeaderItem;
import unnamed.LevelScreenEvent;
import unnamed.OnboardingItemState;
import unnamed.OnboardingProgress;
import unnamed.SelectionState;
import unnamed.ValueState;

public final class OnboardingLevelViewModelImpl extends BaseListOnboardingViewModel implements SelectionState {
    public final AppDataStore appDataStore;
    public final DataGateway dataGateway;
    public final UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase;
    public final AnalyticsImpl analytics;
    public final Context context;
    public final OnboardingFlowController onboardingFlowController;
    /**
     * Built from a resource id; the text is resolved wherever the item is rendered, not here.
     */
    public final HeaderItem title;
    public final OnboardingItemState subtitle;
    /**
     * Empty at construction; nothing in this class adds to it directly.
     */
    public final SnapshotStateList<Object> data;
    public final MutableStateFlow<OnboardingProgress> progressState;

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
        this.data = new SnapshotStateList<>();
        this.progressState = StateFlowKt.MutableStateFlow(OnboardingProgress.Companion.getDEFAULT());
        analyticsImpl.trackEvent(LevelScreenEvent.INSTANCE, null);
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> OnboardingLevelViewModelImplActionsKt.updateProgressBar(this, (Continuation) continuation), 15);
        // Launched as a separate single action from the progress-bar update, both with the default
        // mask 15.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> OnboardingLevelViewModelImplActionsKt.updateScreenData(this, (Continuation) continuation), 15);
    }

    @Override
    public final SnapshotStateList<Object> getData() {
        return this.data;
    }

    @Override
    public final MutableStateFlow<OnboardingProgress> getUiState() {
        return this.progressState;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onItemSelected(ValueState valueState, Object source) {
        // Ignores its first parameter and passes only this view model and the continuation to
        // navigateNext.
        Function2<Object, Object, Object> onItemSelected$2 = (result, continuation) -> OnboardingLevelViewModelImplActionsKt.navigateNext(this, (Continuation) continuation);
        // Captures valueState, so the selected value reaches saveSelectedLevel when the action
        // runs.
        Function1<Object, Object> onItemSelected$3 = continuation -> OnboardingLevelViewModelImplActionsKt.saveSelectedLevel(this, valueState, (Continuation) continuation);
        // The mask 12 (binary 1100) marks the first two arguments as supplied: the error lambda
        // and onItemSelected$2. The third and fourth keep their defaults. Errors are shown with
        // false as the second showError argument.
        BaseViewModel.launchSingleAction$default(this, (Function2<Object, Object, Object>) (error, continuation) -> { showError((Throwable) error, false); return Unit.INSTANCE; }, onItemSelected$2, null, null, onItemSelected$3, 12);
    }

    @Override
    public final MutableStateFlow<OnboardingProgress> getSelection() {
        // Returns the same flow as getUiState.
        return this.progressState;
    }

    @Override
    public final void reset() {
        // Leaves the screen; the list and the progress flow are left as they are.
        navigateBack(null);
    }

}
