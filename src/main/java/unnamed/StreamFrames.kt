package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.flow.StateFlow

/** The frames a published avatar engine renders, as the avatar view is handed them. */
interface StreamFrames {
    /** The frame to show now, null until the first one is rendered. */
    val latestFrame: StateFlow<Bitmap?>
}
