/*
 * Starts microphone recording for the how-to-say screen when RECORD_AUDIO is granted, and
 * otherwise asks for that permission through the captured launcher. When it is granted, a
 * recording start event is dispatched first, and then the view model's recording coroutine is
 * launched and its job is kept in recordingJob.
 */
package com.rentavo.presentation.features.how_to_say;

import android.content.Context;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Axis;
import unnamed.LauncherCallback;
import unnamed.RecordingStartEvent;

public final class StartRecordingIfPermitted implements Function0 {
    public final Context $context;
    public final HowToSayViewModel $viewModel;
    public final LauncherCallback $permissionLauncher;

    public StartRecordingIfPermitted(Context context, HowToSayViewModel viewModel, LauncherCallback permissionLauncher) {
        this.$context = context;
        this.$viewModel = viewModel;
        this.$permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        // A result of 0 is the granted value, matching PackageManager.PERMISSION_GRANTED.
        if (Axis.checkSelfPermission(this.$context, "android.permission.RECORD_AUDIO") == 0) {
            HowToSayViewModel viewModel = this.$viewModel;
            // The start event is dispatched before the second check, so it still goes out when
            // that check fails and no job is launched.
            viewModel.eventDispatcher.dispatch(RecordingStartEvent.INSTANCE, null);
            // The view model checks the permission again against its own context before recording
            if (viewModel.context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                // The launched job replaces any earlier reference held in recordingJob.
                viewModel.recordingJob = BaseViewModel.launch(viewModel, null, null, null, null,
                        new HowToSayViewModel$onRecordStarted$1(viewModel, null), 15);
            }
        } else {
            // Not granted yet: ask for the microphone permission
            this.$permissionLauncher.onResult("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
