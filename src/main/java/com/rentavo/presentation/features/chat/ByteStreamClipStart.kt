/*
 * Runs the manager's handle on each delivered clip and logs any failure, so one bad clip doesn't
 * propagate an error.
 */
package com.rentavo.presentation.features.chat

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.DeliveredClip
import unnamed.LogHolder

internal class ByteStreamClipStart(private val manager: PhraseSelectionManager) :
  suspend (DeliveredClip) -> Unit {
  override suspend operator fun invoke(args: DeliveredClip) {
    try {
      manager.handle(args)
    } catch (e: Throwable) {
      // Cancellation is rethrown instead of being logged as a clip failure.
      coroutineContext.ensureActive()
      // Non-cancellation failures end here, tagged with the clip's messageId.
      LogHolder.logger.e(e, "Byte-stream clip failed idx=%d", args.messageId)
    }
  }
}
