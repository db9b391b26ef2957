package com.rentavo.presentation.ui.screens.main.settings.goal;

import android.content.Context;

import com.rentavo.presentation.ui.core.BaseViewModel;
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal;

import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.d;
import kotlinx.coroutines.flow.s;
import kotlinx.coroutines.flow.t;

import unnamed.AppSessionTracker;
import unnamed.ChatUiHelpers;
import unnamed.DataGateway;
import unnamed.FlowWrapper;
import unnamed.GoalItemUiModel;
import unnamed.UserGoalVerticals2;
import unnamed.ViewModelMappedFlow;
import androidx.lifecycle.ViewModelKt;

/**
 * Holds the user's learning goals for the settings screen, along with whether the user may
 * continue.
 */
public final class LearningGoalViewModel extends NavDirectionsViewModelImpl {
    public final Context context;
    public Set selectedGoals;
    public final DataGateway savedState;
    public final FlowWrapper canContinue;
    public final t goalsState;
    public final t selectedGoalsState;
    public final UserGoalVerticals2 otherGoal;
    public final GetSettingsInfoUseCase settingsUseCase;

    public LearningGoalViewModel(DataGateway savedState, GetSettingsInfoUseCase settingsUseCase, Context context) {
        savedState.getClass();
        settingsUseCase.getClass();
        context.getClass();
        this.savedState = savedState;
        this.settingsUseCase = settingsUseCase;
        this.context = context;
        // selectedGoals and selectedGoalsState both start as the empty set, so nothing is selected
        // before loading finishes.
        t stateFlow = ChatUiHelpers.toStateFlow(this.selectedGoals = EmptySet.a);
        this.selectedGoalsState = stateFlow;
        this.goalsState = ChatUiHelpers.toStateFlow(EmptyList.a);
        ViewModelMappedFlow flattenLatest = new ViewModelMappedFlow(stateFlow, this, (byte) 15);
        s sVar = new s(0L, Long.MAX_VALUE);
        // canContinue is derived from selectedGoalsState. It reads false until the mapped flow
        // emits its first value.
        FlowWrapper canContinueFlow = d.h(flattenLatest, ViewModelKt.getViewModelScope(this), sVar, Boolean.FALSE);
        this.canContinue = canContinueFlow;
        // This fixed entry for "Other" has id user_goal_id_6 and is unchecked.
        this.otherGoal = new UserGoalVerticals2("Other", "user_goal_id_6", false);
        // Loading starts as soon as the view model is built, and any failure is passed to
        // showError.
        BaseViewModel.launch$default(this, new LearningGoalViewModel$updateScreenData$1(2, this, LearningGoalViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null, null, new LearningGoalViewModel$updateScreenData$2(this, null), 14);
    }

    /**
     * Returns null when the goal id matches no NewUserGoal, so callers must drop nulls. The id and
     * checked state are kept, but the title is replaced by the localized string from titleRes.
     */
    public final GoalItemUiModel mapToUiGoal(UserGoalVerticals2 it) {
        NewUserGoal.Companion.getClass();
        NewUserGoal findNewUserGoal = AppSessionTracker.findNewUserGoal(it.userGoalId);
        if (findNewUserGoal == null) return null;
        int titleRes = findNewUserGoal.titleRes;
        String string = this.context.getString(titleRes);
        string.getClass();
        String str = it.userGoalId;
        boolean derived = it.isChecked;
        return new GoalItemUiModel(new UserGoalVerticals2(string, str, derived), string, findNewUserGoal.iconRes, it.isChecked, true, titleRes);
    }
}
