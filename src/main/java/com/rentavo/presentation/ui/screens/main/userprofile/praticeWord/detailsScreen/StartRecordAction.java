/*
 * Starts a practice recording if RECORD_AUDIO is already granted. Otherwise it only asks for the
 * permission through the launcher, and no recording starts on this call.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen;

import androidx.activity.result.ActivityResultLauncher;
import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class StartRecordAction implements Function0 {
    public final PracticeWordDetailsFragment fragment;
    public final ActivityResultLauncher<String> permissionLauncher;

    public StartRecordAction(PracticeWordDetailsFragment fragment, ActivityResultLauncher<String> permissionLauncher) {
        this.fragment = fragment;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        PracticeWordDetailsFragment host = this.fragment;
        if (ContextCompat.checkSelfPermission(host.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            PracticeWordDetailsViewModelImpl viewModel = host.getViewModel();
            viewModel.getClass();
            // Stamped before the launch so that a later cancel can measure the recording's
            // duration from this moment.
            viewModel.recordStartTime = Long.valueOf(System.currentTimeMillis());
            viewModel.checkAudioPermission();
            // Mask 15 (binary 1111) leaves the first four optional arguments, passed as null, at
            // their defaults.
            BaseViewModel.launchSingleAction$default(viewModel, null, null, null, null, PracticeWordDetailsViewModelRecordKt.startRecord(viewModel), 15);
        } else {
            // The answer arrives through the launcher's registered callback, not here.
            this.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
        return Unit.INSTANCE;
    }
}
