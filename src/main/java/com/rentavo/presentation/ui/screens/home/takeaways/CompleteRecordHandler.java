/*
 * Completes a takeaway recording for an indexed item, but only when RECORD_AUDIO is granted;
 * without that permission the call does nothing and returns Unit. When it proceeds, it first
 * raises the notification hint on devices below Android 13 whose notifications are off. It then
 * asks the TakeawayViewModel to complete recording for a TakeawayRecordingCard built from the
 * item's index.
 */
package com.rentavo.presentation.ui.screens.home.takeaways;

import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import com.rentavo.presentation.ui.core.BaseViewModel;
import unnamed.Indexed;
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
        // getClass() makes a null argument fail here with a NullPointerException.
        it.getClass();
        // Only completes the recording when audio recording is permitted
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            BaseViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            // The fragment's view model must be a TakeawayViewModel, or this cast throws
            // ClassCastException.
            TakeawayViewModel takeawayViewModel = (TakeawayViewModel) viewModel;
            // From Android 13 (TIRAMISU) up, the hint flag is left untouched by this handler.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !NotificationUtils.INSTANCE.areNotificationsEnabled(fragment.requireContext())) {
                takeawayViewModel.getPermissionHintVisible().setValue(Boolean.TRUE);
            }
            takeawayViewModel.onCompleteRecord(new TakeawayRecordingCard(it.getIndex()));
        }
        return Unit.INSTANCE;
    }
}
