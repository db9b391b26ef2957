/*
 * List onboarding step that asks for daily practice minutes. The constructor fills the snapshot
 * list the UI renders, sends the shown event and launches the shared progress-bar action. Taps go
 * through select, which keeps at most one previously picked row marked. onNextButtonClicked runs
 * the next-button action with its own error reporter. uiState holds onboarding progress and is
 * returned as both the UI state and the selection, so both readers share one flow. The button
 * label is fixed to the committed string.
 */
package com.rentavo.presentation.ui.screens.onboarding.timegoal;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController;
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DataGateway;
import unnamed.HeaderItem;
import unnamed.OnboardingBoldItem;
import unnamed.OnboardingItemState;
import unnamed.OnboardingProgress;
import unnamed.OnboardingTimeGoalShownEvent;
import unnamed.SelectionState;
import unnamed.TimeGoalOption;
import unnamed.TimeGoalOptions;
import unnamed.ValueState;

/**
 * Time-goal list screen. Items are header, subtitle, then one option per TimeGoalOptions entry, in
 * that order. Selection is single-choice, and the last chosen item is kept in selectedItem; the
 * next button saves it.
 */
public final class OnboardingTimeGoalViewModelImpl extends BaseListOnboardingViewModel implements SelectionState {
    /**
     * Starts null, so the first select has no previous row to clear.
     */
    public final MutableState<ValueState> selectedItem;
    public final Context context;
    public final DataGateway progressStore;
    public final UpdateOnboardingInfoUseCase onboardingHost;
    public final AnalyticsImpl analytics;
    public final OnboardingFlowController data;
    public final SnapshotStateList<Object> items;
    /**
     * Set to true in the constructor and never changed here.
     */
    public final boolean isActive;
    public final MutableState<Integer> buttonText;
    /**
     * Single progress flow returned by both getUiState and getSelection.
     */
    public final MutableStateFlow<OnboardingProgress> uiState;

    public OnboardingTimeGoalViewModelImpl(Context context, DataGateway progressStore, UpdateOnboardingInfoUseCase onboardingHost, AnalyticsImpl analytics, OnboardingFlowController data) {
        context.getClass();
        progressStore.getClass();
        onboardingHost.getClass();
        analytics.getClass();
        data.getClass();
        this.context = context;
        this.progressStore = progressStore;
        this.onboardingHost = onboardingHost;
        this.analytics = analytics;
        this.data = data;
        // Structural equality means storing a value equal to the current one does not notify
        // Compose readers.
        this.selectedItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.items = new SnapshotStateList<>();
        this.isActive = true;
        this.buttonText = SnapshotStateKt.mutableStateOf(R.string.str_I_am_committed, SnapshotStateKt.structuralEqualityPolicy());
        this.uiState = StateFlowKt.MutableStateFlow(OnboardingProgress.Companion.getDEFAULT());
        HeaderItem header = new HeaderItem(R.string.onboarding_time_goal_title);
        OnboardingItemState subtitle = new OnboardingItemState(R.string.onboarding_time_goal_subtitle);
        analytics.trackEvent(OnboardingTimeGoalShownEvent.INSTANCE, null);
        // Starts the shared progress-bar update as a coroutine, with no error handler, before the
        // list is filled.
        BaseViewModel.launchSingleAction$default(this, null, null, null, null, continuation -> UpdateProgressBarActionKt.updateProgressBarAction(this, (Continuation) continuation), 15);
        // Clearing first keeps the header at index 0 and the subtitle at index 1, ahead of the
        // options.
        this.items.clear();
        this.items.add(header);
        this.items.add(subtitle);
        // One selectable item per time goal option, labelled with its minutes per day
        Iterable<TimeGoalOption> options = TimeGoalOptions.ALL;
        ArrayList<Object> list = new ArrayList<>();
        Iterator<TimeGoalOption> iterator = options.iterator();
        while (iterator.hasNext()) {
            TimeGoalOption option = iterator.next();
            // The minutes are turned into text before formatting; an option of 15 minutes fills
            // the string's placeholder with "15".
            String label = this.context.getString(R.string.str_min_day, String.valueOf(option.getMinutes()));
            // Each row wraps its option, which lets select read the minutes back through
            // computeValue.
            list.add(new OnboardingBoldItem(option, label, null, false, true, false));
        }
        // The options are added in one call after they are all built.
        this.items.addAll(list);
    }

    @Override
    public final MutableStateFlow<OnboardingProgress> getUiState() {
        return this.uiState;
    }

    @Override
    public final MutableStateFlow<OnboardingProgress> getSelection() {
        // Returns the same flow as getUiState, so progress and selection observers see identical
        // updates.
        return this.uiState;
    }

    /**
     * The row marks itself on the tap. The previous item is turned off only if it is still on and
     * has a different minutes value. On the first selection there is no previous item.
     */
    @Override
    public final void select(ValueState item) {
        ValueState valueState = this.selectedItem.getValue();
        if (valueState != null) {
            MutableState<Boolean> previousFlag = (MutableState<Boolean>) valueState.flag;
            // Nothing is changed if the previous row has already been turned off, for example by
            // its own tap.
            if (previousFlag.getValue().booleanValue()) {
                // Rows are compared by minutes, not identity. Tapping 10 after 20 turns the 20 row
                // off, while tapping the same row again leaves it marked.
                if (((TimeGoalOption) valueState.computeValue()).getMinutes() != ((TimeGoalOption) item.computeValue()).getMinutes()) {
                    // Flipping a flag known to be true sets it to false.
                    previousFlag.setValue(Boolean.valueOf(!previousFlag.getValue().booleanValue()));
                }
            }
        }
        // The new item is always stored, even when it equals the previous one.
        this.selectedItem.setValue(item);
    }

    @Override
    public final SnapshotStateList<Object> getData() {
        return this.items;
    }

    @Override
    public final void onNextButtonClicked() {
        // Sends failures from the next-button action to the screen's error reporter.
        Function2<Object, Object, Object> errorHandler = (error, continuation) -> NextButtonErrorReporterKt.onNextButtonError(this, (Throwable) error, (Continuation) continuation);
        // Unlike the constructor's launch, this one passes an error handler.
        BaseViewModel.launchSingleAction$default(this, errorHandler, null, null, null, continuation -> NextButtonClickedActionKt.nextButtonClickedAction(this, (Continuation) continuation), 14);
    }

    /** A pick is saved by the next button, not by the tap. */
    @Override
    public final void onItemSelected(ValueState value, Object source) {
    }

    @Override
    public final boolean getHasButtons() {
        // Always true, so the screen always shows its buttons.
        return true;
    }

    /** Next is enabled while the picked row is marked. */
    @Override
    public final Flow<Boolean> isNextButtonEnabled() {
        return NextButtonClickedActionKt.nextEnabled(this);
    }

    @Override
    public final void reset() {
        // Reset moves one step back in navigation and keeps the current selection.
        navigateBack(null);
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public final State<Integer> getButtonTextRes() {
        return this.buttonText;
    }
}
