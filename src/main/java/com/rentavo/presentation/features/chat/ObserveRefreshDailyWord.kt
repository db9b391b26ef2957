/*
 * Handles a ChatMicroWinInfo.Type value. Only the constant with ordinal 2 fetches the lesson's
 * daily word again and, after a successful fetch, initialises it. A failed fetch is logged and not
 * rethrown.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatMicroWinInfo.Type
import unnamed.Logger

class ObserveRefreshDailyWord(
  private val delegate: ChatViewModelDelegate,
) {
  suspend fun invoke(value: Any?) {
    val chatData = delegate.chatData
    // A value that is not a Type fails this cast with ClassCastException. Ordinals 0, 1 and 3, and
    // any ordinal not listed, do nothing.
    when ((value as Type).ordinal) {
      0,
      1,
      3,
      ->
        return
      2 -> {
        val getDailyWordUseCase = delegate.dailyWordUseCase
        val uuid = chatData.lessonUuid
        val result = getDailyWordUseCase.fetch(uuid, false)

        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull != null) {
          Logger.logger.log(exceptionOrNull)
        }
        // chatData was read before the fetch, but hasDailyWord is checked on that same object
        // after it. A failed fetch skips initDailyWord even when a daily word is present.
        if (result.isSuccess && chatData.hasDailyWord) {
          delegate.initDailyWord()
        }
      }
    }
  }
}
