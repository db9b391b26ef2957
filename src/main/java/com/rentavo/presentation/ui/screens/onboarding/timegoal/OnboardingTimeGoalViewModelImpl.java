package com.rentavo.presentation.ui.screens.onboarding.timegoal;

import android.content.Context;

import androidx.compose.runtime.l;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.flow.t;

import unnamed.CaptionListSerializer;
import unnamed.ChatUiHelpers;
import unnamed.CollectionOps;
import unnamed.CollectionUtils;
import unnamed.DataGateway;
import unnamed.EventFlow;
import unnamed.HeaderItem;
import unnamed.MutableValue;
import unnamed.ObservableValue;
import unnamed.OnboardingItemState;
import unnamed.OnboardingTimeGoalShownEvent;
import unnamed.OptionItem;
import unnamed.ScreenState;
import unnamed.SelectionState;
import unnamed.SnapshotStateValue;
import unnamed.StateSource;
import unnamed.TaskDispatcher3;
import unnamed.TimeGoalOption;
import unnamed.TimeGoalOptions;
import unnamed.ValueState;

/**
 * Time-goal list screen. Items are header, subtitle, then one option per TimeGoalOptions entry, in
 * that order. Selection is single-choice, and the last chosen item is kept in selectedItem2.
 */
public final class OnboardingTimeGoalViewModelImpl extends BaseListOnboardingViewModel implements SelectionState {
    public ValueState selectedItem2;
    public final Context context;
    public final DataGateway progressStore;
    public final UpdateOnboardingInfoUseCase onboardingHost;
    public final AnalyticsImpl optionsState;
    public final OnboardingFlowController data;
    public final SnapshotStateList items;
    public final boolean isActive;
    public final MutableValue isDragging;
    public final t uiState;
    public final EventFlow reset;

    public OnboardingTimeGoalViewModelImpl(Context context, DataGateway progressStore, UpdateOnboardingInfoUseCase onboardingHost, AnalyticsImpl optionsState, OnboardingFlowController data) {
        context.getClass();
        progressStore.getClass();
        onboardingHost.getClass();
        optionsState.getClass();
        data.getClass();
        this.context = context;
        this.progressStore = progressStore;
        this.onboardingHost = onboardingHost;
        this.optionsState = optionsState;
        this.data = data;
        this.items = new SnapshotStateList<>();
        this.isActive = true;
        this.isDragging = l.g(R.string.str_I_am_committed);
        this.uiState = ChatUiHelpers.toStateFlow(ScreenState.DEFAULT);
        this.reset = l.k(new TaskDispatcher3(this, (byte) 11));
        HeaderItem header = new HeaderItem(R.string.onboarding_time_goal_title);
        OnboardingItemState subtitle = new OnboardingItemState(R.string.onboarding_time_goal_subtitle);
        optionsState.trackEvent(OnboardingTimeGoalShownEvent.INSTANCE, null);
        BaseViewModel.launchCatching(this, null, null, null, null, new OnboardingTimeGoalViewModel$Impl$updateProgressBar$1(this, null), 15);
        // Clearing first guarantees the list holds exactly the header, the subtitle and the
        // options, with nothing left before them.
        this.items.clear();
        this.items.add(header);
        this.items.add(subtitle);
        // One selectable item per time goal option, labelled with its minutes per day
        Iterable options = TimeGoalOptions.ALL;
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(options, 10));
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            TimeGoalOption option = (TimeGoalOption) iterator.next();
            // The label passes the option's minutes as a string argument. For example, an option
            // with minutes 15 fills str_min_day with "15".
            String string = this.context.getString(R.string.str_min_day, String.valueOf(option.minutes));
            string.getClass();
            list.add(new OptionItem(option, string, null, false, 60));
        }
        // Options are appended after the header and subtitle, keeping the order of
        // TimeGoalOptions.ALL.
        CollectionOps.addAll(this.items, list);
    }

    @Override
    public final t getUiState() {
        return this.uiState;
    }

    /**
     * Returns the same flow object as getUiState.
     */
    @Override
    public final StateSource getSelection() {
        return this.uiState;
    }

    /**
     * Marks the new item as selected first. The previous item is turned off only if it is still on
     * and has a different minutes value. Picking the same item again, or one with equal minutes,
     * leaves both flags on. On the first selection there is no previous item.
     */
    @Override
    public final void select(ValueState item) {
        MutableValue mutableState = item.flag;
        Boolean bool = Boolean.TRUE;
        SnapshotStateValue stateFlow = (SnapshotStateValue) mutableState;
        stateFlow.setValue(bool);
        ValueState valueState = this.selectedItem2;
        if (valueState != null) {
            SnapshotStateValue stateFlow2 = (SnapshotStateValue) valueState.flag;
            // The flag is known to be true here, so flipping it below always sets it to false.
            if (((Boolean) stateFlow2.getValue()).booleanValue()) {
                if (((TimeGoalOption) valueState.computeValue()).minutes != ((TimeGoalOption) item.computeValue()).minutes) {
                    stateFlow2.setValue(Boolean.valueOf(!((Boolean) stateFlow2.getValue()).booleanValue()));
                }
            }
        }
        // The new item is recorded even when the previous one was left on.
        this.selectedItem2 = item;
    }

    @Override
    public final SnapshotStateList getData() {
        return this.items;
    }

    @Override
    public final void onNextButtonClicked() {
        // Failures in the next-button flow are routed to showError.
        OnboardingTimeGoalViewModel$Impl$onNextButtonClicked$1 errorHandler = new OnboardingTimeGoalViewModel$Impl$onNextButtonClicked$1(2, this, OnboardingTimeGoalViewModelImpl.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4);
        BaseViewModel.launchCatching(this, errorHandler, null, null, null, new OnboardingTimeGoalViewModel$Impl$onNextButtonClicked$2(this, null), 14);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void attach(ValueState value, CaptionListSerializer captionListSerializer) {
    }

    @Override
    public final ObservableValue getReset() {
        return this.reset;
    }

    @Override
    public final boolean getNextEnabled() {
        return false;
    }

    @Override
    public final void onBackPressed() {
        navigateTo(null);
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public final MutableValue getDragging() {
        return this.isDragging;
    }
}
