package com.rentavo.domain.screen_recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppRuntimeHelper
import unnamed.LoggerImpl

class ScreenRecordingManager(
  private val settings: GetScreenRecordingConfigUseCase,
  private val scope: CoroutineScope,
  private val recorder: AppRuntimeHelper,
  private val logger: LoggerImpl,
) {
  private val mutex = Mutex()
  private var activeContext: ScreenRecordingContext? = null

  fun startRecording(context: ScreenRecordingContext, resume: Boolean) {
    scope.launch {
      // The mutex serializes starts and stops, so activeContext updates and recorder calls never
      // interleave.
      mutex.withLock {
        // Resuming needs an active recording; a resume with none is dropped.
        if (resume && activeContext == null) {
          logger.logDebug("Cannot resume recording $context because no recording is active")
          return@launch
        }

        val configResult = settings()
        configResult.onFailure { logger.logError("Failed to get screen recording config", it) }
        // A config failure is logged and no recording starts.
        val config = configResult.getOrNull() ?: return@launch

        if (!canStartRecording(config, context, resume)) return@launch

        logger.logDebug("${if (resume) "Resuming" else "Starting"} screen recording: $context")
        recorder.startSessionReplay()
        activeContext = context
      }
    }
  }

  fun stopRecording(context: ScreenRecordingContext) {
    scope.launch {
      mutex.withLock {
        if (!canStopRecording(context)) return@launch

        logger.logDebug("Stopping screen recording: $context (flushing data)")
        // activeContext clears only after awaitSessionReplay returns, so a queued start waits for
        // the flush.
        recorder.awaitSessionReplay()
        activeContext = null
      }
    }
  }
}
