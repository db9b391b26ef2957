/*
 * Starting the mode runs the decode worker for the given clip.
 */
package com.rentavo.avatar.ml.core.impl.video

import unnamed.VideoPlaybackClip

internal suspend fun VideoBackedPlaybackFrameStore.beginModeStart(clip: VideoPlaybackClip) {
    runDecodeWorker(clip)
}
