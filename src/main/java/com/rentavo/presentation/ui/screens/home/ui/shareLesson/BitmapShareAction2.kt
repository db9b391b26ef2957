/*
 * Used as a () -> Unit click handler: on each call it reads the bitmap state, and if a bitmap is
 * there, hands it with the share data to onShare. A null bitmap makes the call a no-op.
 */
package com.rentavo.presentation.ui.screens.home.ui.shareLesson

import android.graphics.Bitmap
import androidx.compose.runtime.State
import com.rentavo.presentation.ui.screens.home.HomePopupData
import unnamed.ConfirmShareLesson

class BitmapShareAction2(
    private val bitmapState: State<Bitmap?>,
    private val onShare: (ConfirmShareLesson) -> Unit,
    private val shareData: HomePopupData.ShareLessonsData
) : () -> Unit {

    override fun invoke() {
        bitmapState.value?.let {
            val confirmShare = ConfirmShareLesson(shareData, it)
            onShare(confirmShare)
        }
    }
}
