package com.rentavo.presentation.features.streak.achieved_streaks;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.rentavo.presentation.ui.core.ViewModelExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Share callback for the day-streak screen. It takes the rendered bitmap and launches the view
 * model's share coroutine against the host activity.
 */
public final class AchievedStreakShareListener implements Function1 {
    public final byte shareType;
    public final DayStreakFragment fragment;

    public AchievedStreakShareListener(DayStreakFragment fragment, byte shareType) {
        this.shareType = shareType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = shareType;
        DayStreakFragment fragment = this.fragment;

        // Only a shareType of 0 takes the first branch; every other value falls to default. Both
        // branches run identical code, so a change to one must be copied to the other.
        switch (type) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                bitmap.getClass();
                DayStreakViewModel viewModel = (DayStreakViewModel) fragment.viewModel;
                viewModel.getClass();
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a late callback fails here instead of launching.
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                ViewModelExtensions.launch(viewModel, null, null, null, null, new DayStreakViewModel$onShareClick$1(viewModel, activity, bitmap, null), 15);
                return Unit.INSTANCE;
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                bitmap2.getClass();
                DayStreakViewModel viewModel2 = (DayStreakViewModel) fragment.viewModel;
                viewModel2.getClass();
                FragmentActivity activity2 = fragment.requireActivity();
                activity2.getClass();
                ViewModelExtensions.launch(viewModel2, null, null, null, null, new DayStreakViewModel$onShareClick$1(viewModel2, activity2, bitmap2, null), 15);
                return Unit.INSTANCE;
        }
    }
}
