/*
 * Home intent that carries share-lesson data together with a bitmap.
 */
package unnamed

import android.graphics.Bitmap

data class ConfirmShareLesson(
    val shareLessonsData: ShareLessonsData,
    val bitmap: Bitmap,
) : HomeIntent
