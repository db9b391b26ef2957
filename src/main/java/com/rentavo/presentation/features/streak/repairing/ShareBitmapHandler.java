/*
 * Turns a rendered bitmap into a streak share on the repair screen. Each call emits a share event
 * and then reads the current streak state. It then launches the share work with the fragment's
 * activity, the bitmap and the streak count, and sends failures to the view model's showError. The
 * view model and activity are looked up at call time, not stored.
 */
package com.rentavo.presentation.features.streak.repairing;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.rentavo.presentation.ui.core.ViewModelExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BaseViewModel;
import unnamed.RepairStreakViewModel;
import unnamed.ShareStreakEvent;
import unnamed.StreakUiState;

// Receives the rendered streak card bitmap and starts sharing it through the view model.
public final class ShareBitmapHandler implements Function1 {
    /**
     * The view model and activity are read from this on each invoke; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    public final RepairStreakFragment repairStreakFragment;

    public ShareBitmapHandler(RepairStreakFragment repairStreakFragment) {
        this.repairStreakFragment = repairStreakFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        RepairStreakFragment fragment = this.repairStreakFragment;
        BaseViewModel baseViewModel = fragment.viewModel;
        RepairStreakViewModel viewModel = (RepairStreakViewModel) baseViewModel;
        FragmentActivity requireActivity = fragment.requireActivity();
        // The share event is emitted before the state check, so it fires even when no state exists
        // and nothing is launched.
        viewModel.events.emit(ShareStreakEvent.INSTANCE, null);
        StreakUiState state = (StreakUiState) viewModel.uiState.getValue();
        // With a null state the launch is skipped. The count is captured now, so later state
        // changes do not alter this share.
        if (state != null) {
            int streakCount = state.streakCount;
            ViewModelExtensions.launch(viewModel, new RepairStreakViewModel$onShareStreakClick$1$1(2, viewModel,
                    RepairStreakViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4), null, null,
                    null, new RepairStreakViewModel$onShareStreakClick$1$2(viewModel, requireActivity, bitmap,
                            streakCount, null), 14);
        }
        return Unit.INSTANCE;
    }
}
