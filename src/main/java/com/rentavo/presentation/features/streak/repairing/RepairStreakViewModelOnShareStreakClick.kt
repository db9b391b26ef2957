/*
 * Starts sharing the current streak from the repair screen, running the share in the view model's
 * action scope.
 */
package com.rentavo.presentation.features.streak.repairing

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.rentavo.presentation.ui.core.launchAction
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.RepairStreakViewModel

fun RepairStreakViewModel.onShareStreakClick(activity: FragmentActivity, bitmap: Bitmap) {
    // Nothing is shared until the streak has loaded.
    val streakDays = mutableUiState.value?.currentStreak ?: return
    // Failures while sharing are reported like any other screen error
    launchAction(onError = this::reportError) {
        shareStreakAfterDelay(activity, bitmap, streakDays)
    }
}
