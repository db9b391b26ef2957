/*
 * Emits the type of the first daily-word micro win in a feedback on messageEvents; emits nothing
 * when there is none.
 */
package unnamed

import com.rentavo.chat.model.ChatMicroWinInfo
import unnamed.RentavoFeedback

private suspend fun ChatRepositoryImpl.emitDailyWordMicroWin(
    content: RentavoFeedback,
) {
    content.microWins
        .firstOrNull { it.type == ChatMicroWinInfo.Type.DailyWord }
        ?.type
        ?.let { messageEvents.emit(it) }
}
