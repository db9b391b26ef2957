/*
 * Function object called with a Bitmap that passes it, with the fragment's activity, to the
 * day-streak view model's onShareClick. The shareType byte picks a switch branch, but both
 * branches run the same steps.
 */
package com.rentavo.presentation.features.streak.achieved_streaks;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Share callback for the day-streak screen. It takes the rendered bitmap and hands it to the view
 * model's share (which launches its own coroutine) with the host activity.
 */
public final class AchievedStreakShareListener implements Function1<Bitmap, Unit> {
    /**
     * Fixed at construction: 0 takes the first case, and any other value takes the default case.
     */
    public final byte shareType;
    public final DayStreakFragment fragment;

    public AchievedStreakShareListener(DayStreakFragment fragment, byte shareType) {
        this.shareType = shareType;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Bitmap bitmap) {
        DayStreakFragment fragment = this.fragment;

        switch (shareType) {
            case 0:
                // The null checks on the bitmap, view model and activity all run before
                // onShareClick; requireActivity throws for a detached fragment, so nothing is
                // shared then.
                bitmap.getClass();
                // The cast assumes the fragment's view model is a DayStreakViewModel; any other
                // type fails with ClassCastException.
                DayStreakViewModel viewModel = (DayStreakViewModel) fragment.getViewModel();
                viewModel.getClass();
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                viewModel.onShareClick(activity, bitmap);
                return Unit.INSTANCE;
            default:
                bitmap.getClass();
                DayStreakViewModel viewModel2 = (DayStreakViewModel) fragment.getViewModel();
                viewModel2.getClass();
                FragmentActivity activity2 = fragment.requireActivity();
                activity2.getClass();
                viewModel2.onShareClick(activity2, bitmap);
                return Unit.INSTANCE;
        }
    }
}
