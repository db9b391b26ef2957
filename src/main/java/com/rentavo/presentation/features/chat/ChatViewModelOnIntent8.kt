/*
 * Handles a mic tap by dropping it when any guard fails, then stopping the session and taking the
 * first matching branch: LiveKit connected, chat audio on, voice capture active, or none of these.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

internal suspend fun ChatViewModel.onIntent(intent: Intent.MicClick) {
  val hf = this.handsFree

  // Fast-path guardrails (drop early)
  if (!uiStateFlow.value.isStandardMicEnabled.value) {
    LogHolder.logger.debug("Ignore $intent since isStandardMicEnabled = false")
    return
  }
  val mode = uiStateFlow.value.handsFreeState.value.mode
  when (mode) {
    HandsFreeMode.Idle, is HandsFreeMode.Disconnected -> {
      LogHolder.logger.debug("Ignore $intent since hands-free mode is $mode")
      return
    }
    is HandsFreeMode.Connected -> Unit
  }

  // A true isMicEnabled blocks the tap, and the log reports this case as thinking.
  if (isMicEnabled.value) {
    LogHolder.logger.debug("Ignore $intent since rentavo is thinking")
    return
  }

  clearFocus()
  sessionControl.stop()

  // While LiveKit is connected, the tap holds hands-free open and hands off to the StopHandsFree
  // intent instead of capturing.
  if (liveKitTransport.isConnectedFlow.value) {
    hf.setHoldOpen()
    onIntent(Intent.StopHandsFree)
    return
  }

  if (hf.getChatAudio().value) {
    LogHolder.logger.debug("Mic tap: pausing hands-free capture")
    hf.setHoldOpen()
    serverVad.pauseCapture()
    return
  }

  if (isVoiceCaptureActive()) {
    interruptPlaybackThenRequestCapture()
  } else {
    mainDelegate.stopAllAudio()
    emitEffect()
  }
}
