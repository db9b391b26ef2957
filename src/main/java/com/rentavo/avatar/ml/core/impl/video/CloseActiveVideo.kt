/*
 * Joins the job before closing the clip; a null of either is skipped.
 */
package com.rentavo.avatar.ml.core.impl.video

import kotlinx.coroutines.Job
import unnamed.VideoPlaybackClip

internal suspend fun closeActiveVideo(
    job: Job?,
    clip: VideoPlaybackClip?,
) {
    job?.join()
    clip?.close()
}
