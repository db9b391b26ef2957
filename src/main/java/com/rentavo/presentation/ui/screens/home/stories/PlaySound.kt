/*
 * Plays one raw sound resource, if the passed flag allows it, while holding transient audio focus
 * that lets other audio duck. Focus is requested through an AudioFocusRequest on API 26 and above,
 * or through the deprecated stream call below that. AudioFocusState carries the request and
 * whether it was granted, so the finally block can release exactly what was obtained. The function
 * stays suspended until the player's continuation is resumed or cancelled. Focus is released
 * whether playback finishes, throws or is cancelled.
 */
package com.rentavo.presentation.ui.screens.home.stories

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import audio.AudioFocusListener
import audio.AudioFocusState
import audio.NoOpCompletionListener
import audio.PlaybackCancelHandler
import audio.ResumeOnCompletionListener
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Context.playSoundIfEnabled(
  soundEnabled: e1.a2_2<Boolean>,
  soundPath: String,
  rawResId: Int,
) {
  // When the flag is false, nothing else runs: no focus request and no player.
  if (!soundEnabled.value) return
  ew.c_2.a.a("Play sound: $soundPath")
  playSoundOnce(rawResId)
}

private suspend fun Context.playSoundOnce(rawResId: Int) {
  val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

  val audioAttributes =
    AudioAttributes
      .Builder()
      .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build()

  // The result does not gate playback; the sound still plays if focus is denied, and only the
  // release step reads granted.
  val focusState =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val focusRequest =
        AudioFocusRequest
          .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
          .setAudioAttributes(audioAttributes)
          .setOnAudioFocusChangeListener(AudioFocusListener())
          .build()
      // The request object is kept because abandoning focus on API 26+ needs the same instance.
      AudioFocusState(focusRequest, audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
    } else {
      @Suppress("DEPRECATION")
      AudioFocusState(
        request = null,
        granted = audioManager.requestAudioFocus(
          null,
          AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED,
      )
    }

  try {
    val mediaPlayer = MediaPlayer()
    mediaPlayer.setAudioAttributes(audioAttributes)
    // Offset and length are needed because the raw resource sits inside a larger file; use closes
    // the descriptor once the player has it.
    resources.openRawResourceFd(rawResId).use { afd ->
      mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }
    mediaPlayer.prepare()
    mediaPlayer.setOnCompletionListener(NoOpCompletionListener())
    mediaPlayer.start()

    // Suspends here until cont is resumed through the completion listener or cancelled, in which
    // case the handler receives the player.
    suspendCancellableCoroutine<Unit> { cont ->
      mediaPlayer.setOnCompletionListener(ResumeOnCompletionListener(cont))
      cont.invokeOnCancellation(PlaybackCancelHandler(mediaPlayer, 0))
    }
  } finally {
    if (focusState.granted) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val request = focusState.request
        // The type check also skips a null request, which the pre-26 branch stores.
        if (request is AudioFocusRequest) {
          audioManager.abandonAudioFocusRequest(request)
        }
      } else {
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(null)
      }
    }
  }
}
