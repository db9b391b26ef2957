package com.rentavo.presentation.features.streak;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.rentavo.presentation.ui.core.ViewModelExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.HomeDailyLessonViewModel;
import unnamed.StreakShareEvent;
import unnamed.StreakUiState;

/**
 * Share callback for the streak screen. It receives the rendered bitmap and starts the view
 * model's share coroutine against the host activity.
 */
public final class StreakShareListener implements Function1 {
    public final StreakFragment streakFragment;

    public StreakShareListener(StreakFragment streakFragment) {
        this.streakFragment = streakFragment;
    }

    @Override
    public final Object invoke(Object bitmapObj) {
        Bitmap bitmap = (Bitmap) bitmapObj;
        // Each getClass() call dereferences its value, so a null bitmap, view model or activity
        // throws here, before anything is tracked or launched.
        bitmap.getClass();
        StreakFragment streakFragment = this.streakFragment;
        HomeDailyLessonViewModel viewModel = (HomeDailyLessonViewModel) streakFragment.viewModel;
        viewModel.getClass();
        FragmentActivity activity = streakFragment.requireActivity();
        activity.getClass();

        // The share event is tracked before the state check, so it is recorded even when no streak
        // state is available.
        viewModel.analytics.track(StreakShareEvent.INSTANCE, null);

        StreakUiState currentState = (StreakUiState) viewModel.lessonState.getValue();
        // With no current state there is no streak value to pass along, so no share is launched.
        if (currentState != null) {
            int streakValue = currentState.streak;
            ViewModelExtensions.launch(viewModel, new StreakViewModel$onShareStreakClick$1$1(2, viewModel, HomeDailyLessonViewModel.class, "showError", "showError(Ljava/lang/Throwable;Z)V", 4),
                    null, null, null, new StreakViewModel$onShareStreakClick$1$2(viewModel, activity, bitmap, streakValue, null), 14);
        }
        return Unit.INSTANCE;
    }
}
