package unnamed

import android.graphics.Bitmap

/** The reached-goal screen's clicks: close, share (with the drawn screen), set a new goal, done. */
class ReachedStreakGoalActions(
    val onCloseClick: () -> Unit,
    val onShareClick: (Bitmap) -> Unit,
    val onRepairStreakClick: () -> Unit,
    val onCompleteStreakClick: () -> Unit,
)
