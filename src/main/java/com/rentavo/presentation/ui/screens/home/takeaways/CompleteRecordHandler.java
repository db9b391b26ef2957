package com.rentavo.presentation.ui.screens.home.takeaways;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BaseViewModel;
import unnamed.Indexed;
import unnamed.MutableState;
import unnamed.Permissions;
import unnamed.SnapshotMutableState;
import unnamed.TakeawayRecordingCard;
import unnamed.NotificationUtils;

public final class CompleteRecordHandler implements Function1 {
    public final TakeawayFragment fragment;

    public CompleteRecordHandler(TakeawayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Indexed it = (Indexed) object;
        // This is a null check: a null item throws here.
        it.getClass();
        TakeawayFragment fragment = this.fragment;
        // Only completes the recording when audio recording is permitted
        if (Permissions.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            BaseViewModel viewModel = fragment.viewModel;
            viewModel.getClass();
            TakeawayViewModel takeawayViewModel = (TakeawayViewModel) viewModel;
            // Below API 33 a missing extra grant only shows the hint. The recording is still
            // completed.
            if (Build.VERSION.SDK_INT < 33 && !NotificationUtils.INSTANCE.areNotificationsEnabled(takeawayViewModel.context)) {
                MutableState state = takeawayViewModel.permissionHintVisible;
                Boolean value = Boolean.TRUE;
                ((SnapshotMutableState) state).setValue(value);
            }
            // The card is identified only by the item's index.
            TakeawayRecordingCard takeawayRecordingCard = new TakeawayRecordingCard(it.getIndex());
            com.rentavo.presentation.ui.core.ViewModelExtensions.launch(takeawayViewModel, null, null, null, null,
                    new TakeawayViewModel$completeRecord$1(takeawayViewModel, takeawayRecordingCard, null), 15);
        }
        return Unit.INSTANCE;
    }
}
