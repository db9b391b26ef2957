package com.rentavo.presentation.features.streak.reached_goal;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Share callback for the reached-goal screen. It passes the rendered bitmap and the host activity
 * to the view model's share (which launches its own coroutine).
 */
public final class ReachedStreakGoalShareListener implements Function1<Bitmap, Unit> {
    public final ReachedStreakGoalFragment fragment;

    public ReachedStreakGoalShareListener(ReachedStreakGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Bitmap bitmap) {
        // A null bitmap, view model or activity throws on its dereference. requireActivity also
        // throws if the fragment is detached, so no share happens in that case.
        bitmap.getClass();

        ReachedStreakGoalFragment fragment = this.fragment;
        ReachedStreakGoalViewModel viewModel = (ReachedStreakGoalViewModel) fragment.getViewModel();
        viewModel.getClass();
        FragmentActivity activity = fragment.requireActivity();
        activity.getClass();
        viewModel.onShareClick(activity, bitmap);
        return Unit.INSTANCE;
    }
}
