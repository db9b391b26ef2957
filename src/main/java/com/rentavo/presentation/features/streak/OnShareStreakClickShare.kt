package com.rentavo.presentation.features.streak

import android.graphics.Bitmap
import androidx.fragment.app.q
import com.rentavo.app.R
import kotlinx.coroutines.delay
import unnamed.ShareStreakText
import unnamed.StreakViewModel

internal suspend fun StreakViewModel.onShareStreakClickShare(
    host: q,
    bitmap: Bitmap,
    streak: Int,
) {
    isSharePopUpVisible.value = true
    // The popup shows for 700 ms before shareManager.share runs.
    @Suppress("MagicNumber")
    delay(700)
    // streak both selects the plural form and fills the format argument.
    val text = context.resources.getQuantityString(R.plurals.share_streak_text, streak, streak)
    val shareStreakText = ShareStreakText(text)
    shareManager.share(host, bitmap, shareStreakText)
}
