package com.rentavo.avatar.ml.core.impl

/**
 * Mount + start-audio stage: runs the priming mount ([mountAndSettleIdle]) and
 * then starts playback ([startAudioPlayback]).
 */
internal suspend fun AvatarEngineImpl.mountAndStartAudio() {
        mountAndSettleIdle()
        // Playback starts only after the mount settles. An exception in the mount skips it.
        startAudioPlayback()
}
