package com.rentavo.presentation.features.chat

internal class SuspensionChangesCombiner(private val animations: ChatAnimationChangesHandler) :
  suspend (Boolean, Boolean, Boolean) -> Boolean {
  /**
   * True if any input or isRentavoAudioActive() is true; that check is re-read per call.
   */
  override suspend operator fun invoke(
    suspended: Boolean,
    replyActive: Boolean,
    audioActive: Boolean,
  ): Boolean = suspended || animations.isRentavoAudioActive() || replyActive || audioActive
}
