/*
 * Shares the streak image. It shows the share popup, waits, builds the plural share text for the
 * streak count, and hands the image and text to shareManager along with the host activity.
 */
package com.rentavo.presentation.features.streak

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.rentavo.app.R
import kotlinx.coroutines.delay
import unnamed.ShareStreakText
import unnamed.StreakViewModel

internal suspend fun StreakViewModel.onShareStreakClickShare(
    host: FragmentActivity,
    bitmap: Bitmap,
    streak: Int,
) {
    showStreakSharePopUp.value = true
    // The popup shows for 700 ms before shareManager.sendAndLaunch runs.
    @Suppress("MagicNumber")
    delay(700)
    // streak both selects the plural form and fills the number in the text.
    val text = context.resources.getQuantityString(R.plurals.share_streak_text, streak, streak)
    val shareStreakText = ShareStreakText(text)
    shareManager.sendAndLaunch(host, bitmap, shareStreakText)
}
