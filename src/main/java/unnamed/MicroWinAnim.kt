/*
 * Ties a message index and micro-win info to a vertical position.
 */
package unnamed

import com.rentavo.chat.model.ChatMicroWinInfo

data class MicroWinAnim(
    val messageIndex: Int,
    val metadata: ChatMicroWinInfo,
    val yPosition: Float
) {
}
