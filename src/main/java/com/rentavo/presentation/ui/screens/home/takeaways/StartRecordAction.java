/*
 * Starts recording for one takeaway item, bound at construction to the fragment and the item.
 * Below Android 13, when notifications are disabled, it first raises the notification hint on the
 * TakeawayViewModel. It then puts the practice text into recordingText, taken from getPracticeText
 * for FillMissingWordsEntity or from the practice's text for PracticePronunciationEntity, and
 * finally calls onStartRecord. For any other item type recordingText keeps its previous value.
 */
package com.rentavo.presentation.ui.screens.home.takeaways;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.rentavo.presentation.ui.core.BaseViewModel;
import unnamed.FillMissingWordsEntity;
import unnamed.Indexed;
import unnamed.PracticePronunciationEntity;
import unnamed.NotificationUtils;

public final class StartRecordAction implements Function0 {
    public final TakeawayFragment fragment;
    public final Indexed item;

    public StartRecordAction(TakeawayFragment fragment, Indexed item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        BaseViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        // The fragment's view model must be a TakeawayViewModel, or this cast throws
        // ClassCastException.
        TakeawayViewModel takeawayViewModel = (TakeawayViewModel) viewModel;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !NotificationUtils.INSTANCE.areNotificationsEnabled(fragment.requireContext())) {
            takeawayViewModel.getPermissionHintVisible().setValue(Boolean.TRUE);
        }
        MutableState recordingText = takeawayViewModel.getRecordingText();
        // Show the text the user is expected to say
        if (item instanceof FillMissingWordsEntity) {
            recordingText.setValue(((FillMissingWordsEntity) item).getPracticeText());
        } else if (item instanceof PracticePronunciationEntity) {
            recordingText.setValue(((PracticePronunciationEntity) item).getPractice().getText());
        }
        // This call comes after the text is set, so the state already holds the phrase to say when
        // recording starts.
        takeawayViewModel.onStartRecord();
        return Unit.INSTANCE;
    }
}
