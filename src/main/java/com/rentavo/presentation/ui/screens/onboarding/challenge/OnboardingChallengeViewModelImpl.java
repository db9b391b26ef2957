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

import kotlinx.coroutines.flow.t;

import unnamed.CaptionListSerializer;
import unnamed.ChallengeScreenEvent;
import unnamed.ChatUiHelpers;
import unnamed.CollectionOps;
import unnamed.CollectionUtils;
import unnamed.DataGateway;
import unnamed.HeaderItem;
import unnamed.OnboardingBoldItem;
import unnamed.OnboardingChallengeData;
import unnamed.OnboardingChallengeOptions;
import unnamed.ProgressBarState;
import unnamed.SelectionState;
import unnamed.SpacerItem;
import unnamed.ValueFlow;
import unnamed.ValueState;

/**
 * Onboarding list screen for picking a challenge. The list is built once here: header item,
 * spacer, then one bold item per entry in OnboardingChallengeOptions.ALL, in that order.
 */
public final class OnboardingChallengeViewModelImpl extends BaseListOnboardingViewModel implements SelectionState {
    public final Context context;
    public final DataGateway dataGateway;
    public final UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase;
    public final AnalyticsImpl analytics;
    public final OnboardingFlowController onboardingFlowController;
    public final SnapshotStateList data;
    public final t progressState;

    public OnboardingChallengeViewModelImpl(Context context, DataGateway dataGateway, UpdateOnboardingInfoUseCase updateOnboardingInfoUseCase, AnalyticsImpl analyticsImpl, OnboardingFlowController onboardingFlowController) {
        super();
        this.context = context;
        this.dataGateway = dataGateway;
        this.updateOnboardingInfoUseCase = updateOnboardingInfoUseCase;
        this.analytics = analyticsImpl;
        this.onboardingFlowController = onboardingFlowController;
        HeaderItem headerItem = new HeaderItem(R.string.onboarding_challenge_title);
        SpacerItem spacerItem = new SpacerItem();
        SnapshotStateList items = new SnapshotStateList();
        this.data = items;
        this.progressState = ChatUiHelpers.toStateFlow(ProgressBarState.INITIAL);
        // Fires once per view-model instance, at construction, not each time the screen is shown.
        analyticsImpl.trackEvent(ChallengeScreenEvent.INSTANCE, null);
        BaseViewModel.launch(this, null, null, null, null, new OnboardingChallengeViewModel$Impl$updateProgressBar$1(this, null), 15);
        items.clear();
        // Header and spacer are added before the options so they always sit at positions 0 and 1.
        items.add(headerItem);
        items.add(spacerItem);
        Iterable<OnboardingChallengeData> challenges = OnboardingChallengeOptions.ALL;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(challenges, 10));
        for (OnboardingChallengeData onboardingChallengeData : challenges) {
            byte id = onboardingChallengeData.id;
            int titleRes = onboardingChallengeData.titleRes;
            // Titles are resolved to strings once here, so a configuration change after
            // construction does not refresh them.
            String string = this.context.getString(titleRes);
            // Each item gets a new OnboardingChallengeData with the same id and titleRes as the
            // option.
            arrayList.add(new OnboardingBoldItem(new OnboardingChallengeData(id, titleRes), string, null, false, 60));
        }
        CollectionOps.addAll(this.data, arrayList);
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
        // Handles a selection in a coroutine; any error is routed to showError.
        BaseViewModel.launch(this, new OnboardingChallengeViewModel$Impl$onItemSelected$1(2, this, OnboardingChallengeViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new OnboardingChallengeViewModel$Impl$onItemSelected$2(this, valueState, null), 14);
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
