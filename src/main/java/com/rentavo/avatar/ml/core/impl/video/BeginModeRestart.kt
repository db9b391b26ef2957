/*
 * Restarting the mode runs the decode worker on the given clip.
 */
package com.rentavo.avatar.ml.core.impl.video

import unnamed.VideoPlaybackClip

internal suspend fun VideoBackedPlaybackFrameStore.beginModeRestart(clip: VideoPlaybackClip) {
    runDecodeWorker(clip)
}
