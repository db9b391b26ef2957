package com.rentavo.presentation.features.streak.reached_goal;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.rentavo.presentation.ui.core.ViewModelExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Share callback for the reached-goal screen. It passes the rendered bitmap and the host activity
 * to the view model's share coroutine.
 */
public final class ReachedStreakGoalShareListener implements Function1 {
    public final ReachedStreakGoalFragment fragment;

    public ReachedStreakGoalShareListener(ReachedStreakGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap, view model or activity throws on its dereference. requireActivity also
        // throws if the fragment is detached, so no launch happens in that case.
        bitmap.getClass();

        ReachedStreakGoalFragment fragment = this.fragment;
        ReachedStreakGoalViewModel viewModel = (ReachedStreakGoalViewModel) fragment.viewModel;
        viewModel.getClass();
        FragmentActivity activity = fragment.requireActivity();
        activity.getClass();
        ViewModelExtensions.launch(viewModel, null, null, null, null, new ReachedStreakGoalViewModel$onShareClick$1(viewModel, activity, bitmap, null), 15);
        return Unit.INSTANCE;
    }
}
