/*
 * Kotlin function object that the streak screen calls with a Bitmap. It logs a share-button
 * analytics event, then asks the fragment's view model to share the bitmap along with the host
 * activity and the current streak count.
 */
package com.rentavo.presentation.features.streak;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StreakInfoUi;
import unnamed.StreakScreenShareButton;
import unnamed.StreakViewModel;

public final class StreakShareListener implements Function1 {
    public final StreakFragment streakFragment;

    public StreakShareListener(StreakFragment streakFragment) {
        this.streakFragment = streakFragment;
    }

    @Override
    public final Object invoke(Object bitmapObj) {
        Bitmap bitmap = (Bitmap) bitmapObj;
        // A null bitmap, view model or activity throws here before the analytics event;
        // requireActivity also throws when the fragment is detached.
        bitmap.getClass();
        StreakFragment streakFragment = this.streakFragment;
        StreakViewModel viewModel = streakFragment.getViewModel();
        viewModel.getClass();
        FragmentActivity activity = streakFragment.requireActivity();
        activity.getClass();

        viewModel.getAnalytics().trackEvent(StreakScreenShareButton.instance, null);

        StreakInfoUi currentState = viewModel.getStreakState().getValue();
        // When the streak state holds no value yet, nothing is shared, but the event above has
        // already been logged.
        if (currentState != null) {
            viewModel.onShareStreakClick(activity, bitmap, currentState.getCurrentStreak());
        }
        return Unit.INSTANCE;
    }
}
