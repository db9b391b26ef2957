/*
 * Handles the practice tap on the practice-word screen. It normalizes the current selectedText and
 * launches one single action whose work, success and error steps are all bound to the normalized
 * text, with loading shown and hidden around it. It then runs the optional callback and sets
 * isPracticing to false. Both of these steps run as soon as launchSingleAction returns.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord;

import com.rentavo.presentation.ui.core.BaseComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.MarkerInterface2;
import unnamed.PracticeCallback;
import unnamed.PracticeCallbackImpl;
import unnamed.ScreenViewModel;
import unnamed.WordNormalizer;
import unnamed.ct8;
import unnamed.gb6;

public final class PracticeWordPracticeAction implements Function0 {
    public final PracticeCallback onPracticeCallback;
    public final PracticeWordFragment fragment;

    public PracticeWordPracticeAction(PracticeWordFragment practiceWordFragment, PracticeCallback callback) {
        this.fragment = practiceWordFragment;
        this.onPracticeCallback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseComposeFragment baseFragment = this.fragment;
        ScreenViewModel baseViewModel = baseFragment.viewModel;
        baseViewModel.getClass();
        // The fragment's view model is cast through MarkerInterface2 to PracticeWordViewModel; a
        // null one fails first at getClass.
        PracticeWordViewModel practiceWordViewModel = (PracticeWordViewModel) ((MarkerInterface2) baseViewModel);
        WordNormalizer wordNormalizer = practiceWordViewModel.wordNormalizer;
        String str = (String) ((ct8) practiceWordViewModel.selectedText).getValue();
        wordNormalizer.getClass();
        // Every step below receives this normalized text, not the raw selection.
        String normalizedText = WordNormalizer.normalize(str);

        // showLoading and hideLoading are passed as references to the view model's own methods.
        PracticeWordViewModel$Impl$onPracticeClicked$1 showLoading = new PracticeWordViewModel$Impl$onPracticeClicked$1(1, practiceWordViewModel, PracticeWordViewModel.class, "showLoading", "showLoading()V", 4);
        PracticeWordViewModel$Impl$onPracticeClicked$2 hideLoading = new PracticeWordViewModel$Impl$onPracticeClicked$2(1, practiceWordViewModel, PracticeWordViewModel.class, "hideLoading", "hideLoading()V", 4);
        PracticeWordViewModel$Impl$onPracticeClicked$3 action = new PracticeWordViewModel$Impl$onPracticeClicked$3(practiceWordViewModel, normalizedText, null);
        PracticeWordViewModel$Impl$onPracticeClicked$4 onSuccess = new PracticeWordViewModel$Impl$onPracticeClicked$4(practiceWordViewModel, normalizedText, null);
        PracticeWordViewModel$Impl$onPracticeClicked$5 onError = new PracticeWordViewModel$Impl$onPracticeClicked$5(practiceWordViewModel, normalizedText, null);
        // The argument order is the work, the success step, show loading, hide loading, then the
        // error step.
        practiceWordViewModel.launchSingleAction(action, onSuccess, showLoading, hideLoading, onError);

        PracticeCallback callback = this.onPracticeCallback;
        // The callback is optional; when present it must be a PracticeCallbackImpl or the cast
        // fails.
        if (callback != null) {
            ((PracticeCallbackImpl) callback).run();
        }
        ScreenViewModel baseViewModel2 = baseFragment.viewModel;
        baseViewModel2.getClass();
        // isPracticing is cleared on every tap, whatever the launched action later does.
        gb6 mutablePronChecking = ((PracticeWordViewModel) ((MarkerInterface2) baseViewModel2)).isPracticing;
        Boolean falseVal = Boolean.FALSE;
        ((ct8) mutablePronChecking).setValue(falseVal);
        return Unit.INSTANCE;
    }
}
