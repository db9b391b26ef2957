package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Axis;
import unnamed.LauncherCallback;
import unnamed.ScreenViewModel;

/**
 * Callback for the start button. If the permission is granted, it stamps the start time and
 * launches startRecord. Otherwise it only asks for the permission, so this press does not start a
 * recording.
 */
public final class StartRecordAction implements Function0 {
    public final PracticeWordDetailsFragment fragment;
    public final LauncherCallback permissionLauncher;

    public StartRecordAction(PracticeWordDetailsFragment fragment, LauncherCallback permissionLauncher) {
        this.fragment = fragment;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        PracticeWordDetailsFragment host = this.fragment;
        if (Axis.checkSelfPermission(host.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            ScreenViewModel practiceWordDetailsViewModel = host.viewModel;
            practiceWordDetailsViewModel.getClass();
            PracticeWordDetailsViewModelImpl viewModel = (PracticeWordDetailsViewModelImpl) practiceWordDetailsViewModel;
            // The start time is stamped before the recording is launched. Cancelling measures its
            // reported duration from this value.
            viewModel.recordStartTime = Long.valueOf(System.currentTimeMillis());
            viewModel.checkAudioPermission();
            BaseViewModel.launchSingleActionDefaults$default(viewModel, null, null, null, null, new PracticeWordDetailsViewModel$Impl$startRecord$1(viewModel, null), 15);
        } else {
            this.permissionLauncher.onResult("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
