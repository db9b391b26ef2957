package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import unnamed.Logger
import unnamed.PrimeCallback
import unnamed.PrimeRequest
import unnamed.SpeechAudioPlayer
import unnamed.UtteranceSession

/**
 * Primes [playback]'s PCM on the speech player and returns the primed session, or `null` when
 * there is nothing to prime or priming fails, in which case the caller uses the legacy player.
 */
internal suspend fun primeTrack(
    engine: AvatarEngineImpl,
    playback: PrimeRequest,
    usage: SpeechAudioUsage,
    deadlineMillis: Long,
    onDone: (Long) -> Unit,
): UtteranceSession? {
    val pcm = playback.samples
    // Missing or empty PCM returns null before the audio player is touched.
    if (pcm == null || !pcm.hasData()) {
        Logger.info(
            "avatar-engine: no primed playback PCM; falling back to the legacy player",
        )
        return null
    }
    // Throws ClassCastException if audioOutput is not a SpeechAudioPlayer.
    val player = engine.audioOutput as SpeechAudioPlayer
    val anchor = player.audioSession.prime(pcm, usage, PrimeCallback(onDone, deadlineMillis))
    return if (anchor != null) {
        Logger.info(
            "av-sync: primed track usage=%s",
            usage,
        )
        // The player is released only after a successful prime. On failure it is left as is for
        // the legacy fallback.
        player.release(keepSnapshot = false)
        anchor
    } else {
        Logger.warn(
            "avatar-engine: prime failed; falling back to the legacy player",
        )
        null
    }
}
