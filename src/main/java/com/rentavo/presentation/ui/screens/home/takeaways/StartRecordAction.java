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
        // This null-checks the view model. The cast then throws if the fragment holds a different
        // view model type.
        viewModel.getClass();
        TakeawayViewModel takeawayViewModel = (TakeawayViewModel) viewModel;
        // Below API 33 this only raises the permission hint. Recording starts either way.
        if (Build.VERSION.SDK_INT < 33 && !NotificationUtils.INSTANCE.areNotificationsEnabled(fragment.requireContext())) {
            MutableState state = takeawayViewModel.getPermissionHintVisible();
            Boolean value = Boolean.TRUE;
            state.setValue(value);
        }
        MutableState recordingText = takeawayViewModel.getRecordingText();
        Indexed item = this.item;
        // Show the text the user is expected to say
        if (item instanceof FillMissingWordsEntity) {
            String practiceText = ((FillMissingWordsEntity) item).getPracticeText();
            recordingText.setValue(practiceText);
        } else if (item instanceof PracticePronunciationEntity) {
            String practiceText = ((PracticePronunciationEntity) item).getPractice().getText();
            recordingText.setValue(practiceText);
        }
        // The start is launched after recordingText is set, so the expected phrase is already in
        // state when recording begins.
        takeawayViewModel.onStartRecord();
        return Unit.INSTANCE;
    }
}
