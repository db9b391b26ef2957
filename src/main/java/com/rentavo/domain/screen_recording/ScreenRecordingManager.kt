/*
 * Keeps at most one active screen-recording context and starts or stops the recorder on request.
 * Each start or stop launches a coroutine in the given scope and runs under one mutex, so requests
 * run one at a time. Starts depend on freshly fetched config and on the active context. Stops only
 * act when they match the active context.
 */
package com.rentavo.domain.screen_recording

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.LoggerImpl
import unnamed.ScreenRecorder
import unnamed.ScreenRecordingConfig

class ScreenRecordingManager(
  private val settings: GetScreenRecordingConfigUseCase,
  private val scope: CoroutineScope,
  private val recorder: ScreenRecorder,
  private val logger: LoggerImpl,
) {
  private val mutex = Mutex()
  /**
   * Set after a start and cleared after a stop; null means nothing is recording.
   */
  private var activeContext: ScreenRecordingContext? = null

  fun startRecording(context: ScreenRecordingContext, resume: Boolean) {
    scope.launch {
      mutex.withLock {
        // A resume needs some context to still be active; with none, no config is fetched.
        if (resume && activeContext == null) {
          logger.logDebug("Cannot resume recording $context because no recording is active")
          return@launch
        }

        // Fetched again on every start; a failed fetch is logged and the start is dropped.
        val configResult = settings()
        configResult.onFailure { logger.logError("Failed to get screen recording config", it) }
        val config = configResult.getOrNull() ?: return@launch

        // Passing resume as allowSameContext lets a resume restart the active context, but a fresh
        // start of that context is refused.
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
        // The mutex is held across this call, so a queued start waits until it returns.
        recorder.awaitSessionReplay()
        activeContext = null
      }
    }
  }

  fun canStartRecording(config: ScreenRecordingConfig, context: ScreenRecordingContext, allowSameContext: Boolean): Boolean {
    if (!config.isEnabled) {
      logger.logDebug("Cannot start recording $context because feature is disabled")
      return false
    }
    val allowedByConfig = when (context) {
      ScreenRecordingContext.ONBOARDING -> config.recordOnboarding
      ScreenRecordingContext.DAILY_CHAT -> config.recordDailyChat
      ScreenRecordingContext.PRACTICE_ZONE_CHAT -> config.recordPracticeZoneChat
      ScreenRecordingContext.ALL -> config.recordAll
    }
    if (!allowedByConfig) {
      logger.logDebug("Cannot start recording $context because it is not allowed by config")
      return false
    }
    val active = activeContext
    // Example: with DAILY_CHAT active, starting DAILY_CHAT with resume true passes; with resume
    // false it fails, and starting ONBOARDING fails either way.
    if (active == null || (active == context && allowSameContext)) return true
    logger.logDebug("Cannot start recording $context because $active is already active")
    return false
  }

  fun canStopRecording(context: ScreenRecordingContext): Boolean {
    val active = activeContext
    if (active == null) {
      logger.logDebug("Cannot stop $context because no recording is active")
      return false
    }
    if (active == context) return true
    logger.logDebug("Cannot stop $context because the active one is $active")
    return false
  }
}
