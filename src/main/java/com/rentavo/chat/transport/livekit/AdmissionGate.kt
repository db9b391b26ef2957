/*
 * Runs a manual operation only after checking, under the session mutex, that the session is still
 * current, not invalidated, and not busy with VAD or speech; the first failing check decides the
 * result.
 */
package com.rentavo.chat.transport.livekit

import kotlinx.coroutines.sync.withLock
import unnamed.ActiveSession
import unnamed.Log

/**
 * Runs a manual operation under the session mutex, only while [session] is
 * still the transport's active session, not invalidated and not busy.
 */
internal class AdmissionGate(
  private val session: ActiveSession,
  private val transport: LiveKitConversationTransport,
) {
  suspend fun claimManual(
    operation: String,
    block: () -> Unit,
  ): Result<Unit> =
    session.mutex.withLock {
      when {
        // This is an identity check, so any other session object in the transport's active slot
        // means this one has been replaced.
        transport.activeSession.get() !== session -> {
          Log.w("livekit-transport: %s rejected — session replaced", operation)
          Result.failure(LiveKitRoomStateException("$operation called on a replaced session"))
        }
        session.vad.invalidated -> {
          Log.w("livekit-transport: %s rejected — session invalidated by a VAD timeout", operation)
          Result.failure(LiveKitRoomStateException("$operation called on a session awaiting replacement"))
        }
        session.vad.pendingActions.isBusy() || transport.micController.isSpeechActive() ->
          transport.rejectIfVadBusy(operation, session.vad.pendingActions.isBusy())
        else -> {
          // The block is not suspending and runs with the mutex held, so it finishes before anyone
          // else can take this session's mutex.
          block()
          Result.success(Unit)
        }
      }
    }
}
