/*
 * Shares a streak image with a localized count text after setting isSharing and waiting 700 ms.
 */
package com.rentavo.presentation.features.streak.repairing

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import unnamed.RepairStreakViewModel
import unnamed.ShareStreakText

suspend fun RepairStreakViewModel.shareStreakAfterDelay(
    activity: FragmentActivity,
    bitmap: Bitmap,
    streakDays: Int
) {
    // Set before the delay; the fragment clears it again on resume or when the pop-up is
    // dismissed.
    isSharing.value = true
    delay(700)
    shareStreakSender.sendAndLaunch(
        activity,
        bitmap,
        ShareStreakText(context.resources.getQuantityString(com.rentavo.app.R.plurals.share_streak_text, streakDays, streakDays))
    )
}
