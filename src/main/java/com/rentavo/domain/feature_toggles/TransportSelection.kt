package com.rentavo.domain.feature_toggles

import com.rentavo.domain.entities.ChatInfrastructure
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.LoggerImpl

/**
 * Resolves the conversation transport for the chat screen — LiveKit or WebSocket.
 *
 * If the [infrastructureSource] read fails, falls back to WebSocket. Cancellation of the
 * calling coroutine is still propagated instead of being turned into the fallback.
 *
 * The result of the first read, fallback included, is cached and reused for every later call.
 */
class TransportSelection(
  private val infrastructureSource: IChatInfrastructureFeature,
  private val logger: LoggerImpl,
) {
  /**
   * Volatile lets the unlocked fast path see the value written under the lock.
   */
  @Volatile
  private var cachedInfrastructure: ChatInfrastructure? = null
  private val mutex = Mutex()

  suspend fun infrastructure(): ChatInfrastructure {
    cachedInfrastructure?.let { return it }
    return mutex.withLock {
      // Re-checked under the lock so concurrent first callers read the source only once.
      cachedInfrastructure?.let { return@withLock it }
      val resolved = runCatching { infrastructureSource.getChatInfrastructure() }
        .onFailure {
          // runCatching also catches CancellationException; this rethrows when the caller is
          // cancelled, so cancellation is neither logged nor cached as the fallback.
          currentCoroutineContext().ensureActive()
          logger.logWarning("Chat infrastructure read failed, falling back to WEBSOCKET", it)
        }
        .getOrDefault(ChatInfrastructure.WEBSOCKET)
      cachedInfrastructure = resolved
      resolved
    }
  }

  suspend fun useLiveKit(): Boolean = infrastructure() == ChatInfrastructure.LIVEKIT
}
