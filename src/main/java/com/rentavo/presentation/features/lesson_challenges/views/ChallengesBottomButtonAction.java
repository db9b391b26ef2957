/*
 * Handles a tap on the challenges bottom button: once the lesson is completed it calls the
 * continue callback; otherwise it launches a coroutine in the given scope that runs the button
 * action against the challenge pager.
 */
package com.rentavo.presentation.features.lesson_challenges.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CoroutineContextProvider;
import unnamed.ChallengePager;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChallengesBottomButtonAction implements Function0 {
    /**
     * Fixed at construction, so a change in completion only takes effect through a new instance.
     */
    public final boolean $isCompleted;
    public final Function0 $onContinueClicked;
    public final CoroutineContextProvider $scope;
    public final ChallengePager $viewModel;

    public ChallengesBottomButtonAction(boolean isCompleted, Function0 onContinueClicked, CoroutineContextProvider assistedTypingWithExerciseDelegate, ChallengePager lessonChallengesViewModel) {
        this.$isCompleted = isCompleted;
        this.$onContinueClicked = onContinueClicked;
        this.$scope = assistedTypingWithExerciseDelegate;
        this.$viewModel = lessonChallengesViewModel;
    }

    @Override
    public final Object invoke() {
        if (this.$isCompleted) {
            this.$onContinueClicked.invoke();
        } else {
            // Not completed yet: run the button's action in the given scope
            LessonChallengesScreenKt$ChallengesBottomButton$1$1$1 action = new LessonChallengesScreenKt$ChallengesBottomButton$1$1$1(this.$viewModel, null);
            // The launch uses no extra context and default start, and the returned job is not
            // kept, so nothing here can cancel or await it.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        }
        return Unit.INSTANCE;
    }
}
