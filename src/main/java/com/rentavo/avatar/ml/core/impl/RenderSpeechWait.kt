/*
 * Blocks the caller until the whisper chunk has streamed enough frames, capped at maxFrames, by
 * waiting on the chunk's lock and condition. It returns at once when there is no chunk.
 */
package com.rentavo.avatar.ml.core.impl

import com.rentavo.avatar.ml.engine.api.GenerationAborted
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock

/** Capped wait until enough streamed frames are available. */
private class RenderSpeechWait(private val result: EncodeResult) : (Int) -> Unit {
  override fun invoke(atLeastFrames: Int) {
    val whisperChunk = result.chunk ?: return
    val needed = minOf(atLeastFrames, result.maxFrames)
    // This check under the lock skips ensureRunning when enough frames are already there.
    with(whisperChunk) { lock.withLock { if (frameCount >= needed) return } }
    whisperChunk.ensureRunning()
    with(whisperChunk) {
      lock.withLock {
        try {
          while (frameCount < needed && !finished && !cancelled) {
            condition.await()
          }
        } catch (e: InterruptedException) {
          Thread.currentThread().interrupt()
          throw CancellationException("interrupted waiting for whisper chunks at $frameCount frames, needed $needed").apply { initCause(e) }
        }
        val whspErr = error
        if (whspErr != null) throw IllegalStateException("whisper chunk failed", whspErr)
        // A chunk that is finished or cancelled short of the target aborts generation, for example
        // when 50 frames are needed but it stopped at 30.
        if (frameCount < needed) throw GenerationAborted()
      }
    }
  }
}
