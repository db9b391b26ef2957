/*
 * Tears down any previous Session Replay instance on the main thread, then suspends until the app
 * is in the foreground and fetches remote settings for the given distinct id. The configured
 * remote-settings mode decides whether the fetched result, the SDK config or nothing is used. A
 * new instance is stored in SessionReplayHolder only when recording is enabled remotely and a
 * config was resolved. Every outcome, including any exception, is reported to the optional
 * listener as a Result on the main thread.
 */
package com.mixpanel.android.sessionreplay

import android.content.Context
import com.mixpanel.android.sessionreplay.logging.LogLevel
import com.mixpanel.android.sessionreplay.services.RemoteSettingsService
import com.mixpanel.android.sessionreplay.tracking.EventTracker
import curtains.Curtains
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLifecycle
import unnamed.ReplayConfig
import unnamed.SessionAutoStartObserver
import unnamed.SessionLogger
import unnamed.SessionReplayHolder
import unnamed.SessionReplayListener
import unnamed.ViewMaskingHelper

/**
 * Runs the Session Replay initialization steps: cleans up a previous instance,
 * waits for the app to reach the foreground, fetches remote settings and creates the new instance.
 */
internal suspend fun initializeSessionReplay(
    existingInstance: MPSessionReplayInstance?,
    sessionService: RemoteSettingsService,
    distinctId: String,
    config: ReplayConfig,
    listener: SessionReplayListener?,
    context: Context,
    token: String
) {
    // Any exception thrown below, including one from the settings fetch, is caught and reported as
    // an InitializationError instead of propagating to the caller.
    try {
        // Cleanup existing instance if present
        existingInstance?.let { instance ->
            withContext(Dispatchers.Main) {
                SessionLogger.log(LogLevel.INFO, "Session Replay pre-initialization cleanup called")

                // Detaches the old instance's root-view callback, registered under its key, before
                // masking is cleared from every current root view.
                Curtains.onRootViewsChangedListeners.remove(instance.callbackKey)

                Curtains.rootViews.forEach { view ->
                    instance.clearMaskedView(view)
                }

                ViewMaskingHelper.reset()
                AppLifecycle.removeListener(SessionAutoStartObserver(instance))

                // The old instance is stopped only if it is still recording, and its session and
                // cleanup jobs are cancelled and nulled, so none of its work keeps running.
                if (instance.isRecording) {
                    instance.stopRecording()
                }

                instance.sessionJob?.cancel()
                instance.sessionJob = null

                instance.sessionService.cleanupJob?.cancel()
                instance.sessionService.cleanupJob = null

                instance.eventStore.reset()

                EventTracker.reset()
            }
        }

        // Settings are fetched and the instance is created only after this returns.
        ForegroundAwaiter.waitForForeground()

        // Fetch remote settings
        val remoteSettingsResult = sessionService.fetchRemoteSettings(distinctId)
        // SDK_ONLY ignores the fetched settings, and REMOTE_FALLBACK resolves from the result even
        // if it came from cache. REMOTE_STRICT yields null when the result is cached or has a null
        // sdkConfig: for example, isFromCache = true leads to the strict-mode warning below.
        val resolvedConfig = when (config.remoteSettingsMode) {
            RemoteSettingsMode.SDK_ONLY -> config
            RemoteSettingsMode.REMOTE_STRICT -> {
                if (!remoteSettingsResult.isFromCache && remoteSettingsResult.sdkConfig != null) {
                    // Resolve config using remote settings
                    SessionReplayHolder.resolveConfig(config, remoteSettingsResult)
                } else {
                    null
                }
            }
            RemoteSettingsMode.REMOTE_FALLBACK -> SessionReplayHolder.resolveConfig(config, remoteSettingsResult)
        }

        withContext<Unit>(Dispatchers.Main) {

            // isRecordingEnabled is checked first, so a remotely disabled flag gives a failure
            // even when a config was resolved.
            val result = if (remoteSettingsResult.isRecordingEnabled) {
                resolvedConfig?.let {
                    // Recording enabled - create instance
                    SessionReplayHolder.instance =
                        MPSessionReplayInstance(
                            context = context,
                            distinctId = distinctId,
                            token = token,
                            config = it,
                        )
                    Result.success(Unit)
                } ?: run {
                    // Recording enabled, but no usable remote settings in strict mode
                    val warning = "Session Replay is disabled because remote settings could not be fetched in STRICT mode."
                    SessionLogger.log(LogLevel.WARNING, warning)
                    Result.failure<Unit>(
                        MPSessionReplayError.Disabled(
                            warning,
                        ),
                    )
                }
            } else {
                // Recording disabled
                val warning = "Session Replay is disabled via remote settings"
                SessionLogger.log(LogLevel.WARNING, warning)
                Result.failure<Unit>(
                    MPSessionReplayError.Disabled(
                        warning,
                    ),
                )

            }
            listener?.invoke(result)
        }
    } catch (e: Exception) {
        // The message is embedded even when it is null.
        val error = "Failed to initialize Session Replay: ${e.message}"
        SessionLogger.log(LogLevel.ERROR, error)

        withContext<Unit>(Dispatchers.Main) {
            listener?.invoke(
                Result.failure<Unit>(
                    MPSessionReplayError.InitializationError(
                        e,
                    ),
                ),
            )
        }
    }
}
