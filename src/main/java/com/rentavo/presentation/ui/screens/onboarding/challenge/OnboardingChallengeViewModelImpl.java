/*
 * Builds the list for the onboarding challenge screen: a header, a spacer, then one bold row per
 * entry in OnboardingChallengeOptions.ALL, each labelled with its string resolved through the
 * context. The screen reads the list through getData. One MutableStateFlow of OnboardingProgress
 * is returned by both getUiState and getSelection. Construction records the screen event and
 * launches the progress-bar update as a single action. A selection launches another single action
 * that passes the chosen ValueState to onSelectChallenge and sends any thrown error to
 * onSelectError. reset only navigates back.
 */
package com.rentavo.presentation.ui.screens.onboarding.challenge;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ChallengeScreenEvent;
import unnamed.DataGateway;
import unnamed.HeaderItem;
import unnamed.OnboardingBoldItem;
import unnamed.OnboardingChallengeData;
import unnamed.OnboardingChallengeOptions;
import unnamed.OnboardingProgress;
import unnamed.SelectionState;
import unnamed.SpacerItem;
import unnamed.ValueState;

public final class OnboardingChallengeViewModelImpl extends BaseListOnboardingViewModel implements SelectionState {
    public final Context context;
    public final DataGateway dataGateway;
    public final UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase;
    public final AnalyticsImpl analytics;
    public final OnboardingFlowController onboardingFlowController;
    /**
     * Filled once in the constructor: the header at index 0, the spacer at 1, then the options in
     * the iteration order of OnboardingChallengeOptions.ALL.
     */
    public final SnapshotStateList<Object> data;
    /**
     * Starts at OnboardingProgress DEFAULT and is the same instance behind getUiState and
     * getSelection.
     */
    public final MutableStateFlow<OnboardingProgress> progressState;

    public OnboardingChallengeViewModelImpl(Context context, DataGateway dataGateway, UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase, AnalyticsImpl analyticsImpl, OnboardingFlowController onboardingFlowController) {
        super();
        this.context = context;
        this.dataGateway = dataGateway;
        this.updateOnboardingInfoUseCase = updateOnboardingInfoUseCase;
        this.analytics = analyticsImpl;
        this.onboardingFlowController = onboardingFlowController;
        HeaderItem headerItem = new HeaderItem(R.string.onboarding_challenge_title);
        SpacerItem spacerItem = new SpacerItem();
        SnapshotStateList<Object> items = new SnapshotStateList<>();
        this.data = items;
        this.progressState = StateFlowKt.MutableStateFlow(OnboardingProgress.Companion.getDEFAULT());
        analyticsImpl.trackEvent(ChallengeScreenEvent.INSTANCE, null);
        // The mask 15 (binary 1111) leaves the four optional arguments before the action at their
        // defaults, so this action runs without a custom error handler.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> OnboardingChallengeUpdateProgressBarKt.updateProgressBar(this, (Continuation) continuation), 15);
        items.clear();
        items.add(headerItem);
        items.add(spacerItem);
        Iterable<OnboardingChallengeData> challenges = OnboardingChallengeOptions.ALL;
        ArrayList<Object> options = new ArrayList<>();
        // Each row wraps a new OnboardingChallengeData built from the entry's id and text id, so
        // the row carries the same pair as its source entry.
        for (OnboardingChallengeData onboardingChallengeData : challenges) {
            byte id = onboardingChallengeData.id;
            int titleRes = onboardingChallengeData.textId;
            // The title is resolved once, at construction, so it uses the locale current at that
            // moment.
            String title = this.context.getString(titleRes);
            options.add(new OnboardingBoldItem<>(new OnboardingChallengeData(id, titleRes), title, null, false, true, false));
        }
        // One addAll appends every option row after the header and spacer; with 4 entries in ALL
        // the list would hold 6 items, options at indexes 2 to 5.
        this.data.addAll(options);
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
        // Always false for this screen.
        return false;
    }

    @Override
    public final void onItemSelected(ValueState valueState, Object source) {
        // The mask 14 (binary 1110) marks only the first argument as supplied, so the error lambda
        // is used and the next three arguments take their defaults. The lambda returns Unit after
        // handing the Throwable to onSelectError.
        BaseViewModel.launchSingleAction$default(this, (Function2<Object, Object, Object>) (error, continuation) -> { OnItemSelectedErrorHandlerKt.onSelectError(this, (Throwable) error); return Unit.INSTANCE; }, null, null, null, continuation -> OnItemSelectedChallengeKt.onSelectChallenge(this, valueState, (Continuation) continuation), 14);
    }

    @Override
    public final MutableStateFlow<OnboardingProgress> getSelection() {
        // Returns the same flow as getUiState, so a write through either one is seen by both
        // callers.
        return this.progressState;
    }

    @Override
    public final void reset() {
        // Resets by leaving the screen. Nothing in data or progressState is cleared here.
        navigateBack(null);
    }

}
