/*
 * Reacts to micro-win types, and only DailyWord does any work. It fetches the daily word for the
 * stored lesson id and, on success with auto-refresh enabled, launches initDailyWord in the
 * delegate's scope.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import com.rentavo.chat_core.models.ChatMicroWinInfo
import kotlinx.coroutines.launch

internal class RefreshDailyWordCollector(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(type: ChatMicroWinInfo.Type) {
        when (type) {
            // Word and Phrase are matched explicitly and do nothing.
            ChatMicroWinInfo.Type.Word -> {}
            ChatMicroWinInfo.Type.Phrase -> {}
            ChatMicroWinInfo.Type.DailyWord -> {
                AppLogger.logger.debug("Refreshing daily word ...")
                // A failed result is reported through the logger. A successful one leads to the
                // auto-refresh check below.
                delegate.getDailyWordUseCase.invoke(
                    delegate.dailyWordState.lessonId,
                    false
                )
                    .onSuccess {
                        if (delegate.dailyWordState.autoRefresh) {
                            delegate.scope.launch { initDailyWord(delegate) }
                        }
                    }
                    .onFailure { AppLogger.logger.report(it) }
            }
        }
    }
}
