/*
 * Delegates to runDecodeWorker for the clip, as beginModeStart does.
 */
package com.rentavo.avatar.ml.core.impl.video

import unnamed.VideoPlaybackClip

internal suspend fun VideoBackedPlaybackFrameStore.ensureWorkerRunning(clip: VideoPlaybackClip) {
    runDecodeWorker(clip)
}
