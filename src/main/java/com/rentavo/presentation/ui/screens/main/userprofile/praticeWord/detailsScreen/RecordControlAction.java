/*
 * Ends a practice recording in one of two ways, chosen by actionType: 0 stops it, and any other
 * value cancels it after reporting how long it ran. Both paths launch one single action on the
 * view model, passing recordEnded and the stop or cancel step built for that view model.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.rentavo.analytics.impl.AnalyticsImpl;
import com.rentavo.presentation.ui.core.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.UserRecordingAudioCancelledEvent;

public final class RecordControlAction implements Function0 {
    /**
     * 0 selects stop; every other byte value selects cancel.
     */
    public final byte actionType;
    public final PracticeWordDetailsFragment fragment;

    public RecordControlAction(PracticeWordDetailsFragment fragment, byte actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte actionType = this.actionType;
        PracticeWordDetailsFragment host = this.fragment;
        switch (actionType) {
            case 0:
                // Both branches do nothing unless RECORD_AUDIO is granted, because
                // checkSelfPermission returns PERMISSION_GRANTED for a granted permission.
                if (ContextCompat.checkSelfPermission(host.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    PracticeWordDetailsViewModelImpl viewModel = host.getViewModel();
                    viewModel.getClass();
                    // May raise the audio hint before the stop is launched.
                    viewModel.checkAudioPermission();
                    // Mask 7 (binary 111) leaves the first three optional arguments, passed as
                    // null, at their defaults.
                    BaseViewModel.launchSingleAction$default(viewModel, null, null, null, PracticeWordDetailsViewModelRecordKt.recordEnded(viewModel), PracticeWordDetailsViewModelRecordKt.stopRecord(viewModel), 7);
                }
                return unit;
            default:
                if (ContextCompat.checkSelfPermission(host.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    PracticeWordDetailsViewModelImpl viewModel = host.getViewModel();
                    viewModel.getClass();
                    AnalyticsImpl analytics = viewModel.analytics;
                    Long recordingStartedAt = viewModel.recordStartTime;
                    // Stays 0 when no start time was recorded. For example, a start stamped at
                    // 1,000,000 and a cancel at 1,004,500 give 4500 ms.
                    long durationMs = 0;
                    if (recordingStartedAt != null) {
                        durationMs = System.currentTimeMillis() - recordingStartedAt.longValue();
                    }
                    // Tracked synchronously before the cancel is launched, so the event is sent
                    // whatever the cancel's outcome.
                    analytics.trackEventWithoutMap(new UserRecordingAudioCancelledEvent(durationMs));
                    BaseViewModel.launchSingleAction$default(viewModel, null, null, null, PracticeWordDetailsViewModelRecordKt.recordEnded(viewModel), PracticeWordDetailsViewModelRecordKt.cancelRecord(viewModel), 7);
                }
                return unit;
        }
    }
}
