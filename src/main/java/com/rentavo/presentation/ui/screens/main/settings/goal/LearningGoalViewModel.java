/*
 * Holds the state of the learning-goal settings screen: the goal items, the selected ones and
 * whether the user may continue. The constructor seeds every flow empty, derives canContinue from
 * the selection flow, and starts loading goals through LearningGoalLoadingKt. onClickBack hands
 * saving and navigation to the same helper. mapToUiGoal turns a stored goal into a screen item,
 * using the localized title of its matching NewUserGoal.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal;

import android.content.Context;

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl;
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase;
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DataGateway;
import unnamed.GoalItemUiModel;
import unnamed.UserGoalVerticals2;

public final class LearningGoalViewModel extends NavDirectionsViewModelImpl {
    public final Context context;
    /**
     * Starts as an empty set and is replaced as a whole, not changed in place.
     */
    public Set<String> selectedGoals;
    public final DataGateway savedState;
    public final StateFlow<Boolean> canContinue;
    public final MutableStateFlow<List<GoalItemUiModel>> goalsState;
    public final MutableStateFlow<Set<GoalItemUiModel>> selectedGoalsState;
    public final UserGoalVerticals2 otherGoal;
    public final GetSettingsInfoUseCase settingsUseCase;

    public LearningGoalViewModel(DataGateway savedState, GetSettingsInfoUseCase settingsUseCase, Context context) {
        savedState.getClass();
        settingsUseCase.getClass();
        context.getClass();
        this.savedState = savedState;
        this.settingsUseCase = settingsUseCase;
        this.context = context;
        this.selectedGoals = SetsKt.emptySet();
        MutableStateFlow<Set<GoalItemUiModel>> stateFlow = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
        this.selectedGoalsState = stateFlow;
        this.goalsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // canContinue is derived from selectedGoalsState: some goal is selected and the selection
        // is not the one the screen started with. It reads false until the mapped flow emits.
        this.canContinue = LearningGoalLoadingKt.canContinueFlow(this, stateFlow);
        // A fixed goal entry with id user_goal_id_6, built unchecked; its title is a literal
        // string, not a string resource.
        this.otherGoal = new UserGoalVerticals2("Other", "user_goal_id_6", false);
        LearningGoalLoadingKt.launchGoalsLoad(this);
    }

    public final GoalItemUiModel mapToUiGoal(UserGoalVerticals2 it) {
        NewUserGoal newUserGoal = NewUserGoal.findNewUserGoal(it.getUserGoalId());
        // A goal id that matches no NewUserGoal gives null, so callers must skip null items.
        if (newUserGoal == null) return null;
        int titleRes = newUserGoal.getTitleRes();
        String title = this.context.getString(titleRes);
        title.getClass();
        String userGoalId = it.getUserGoalId();
        boolean isChecked = it.isChecked();
        // The rebuilt goal keeps the stored id and checked flag but takes the localized title. The
        // checked flag is passed both inside the goal and as the item's own argument, and the
        // fifth argument is fixed to true.
        return new GoalItemUiModel(new UserGoalVerticals2(title, userGoalId, isChecked), title, newUserGoal.getIconRes(), isChecked, true, titleRes);
    }

    /** Saves the selected goals, then goes back. */
    public final void onClickBack() {
        LearningGoalLoadingKt.launchSaveAndBack(this);
    }
}
