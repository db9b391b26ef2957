/*
 * Holds a three-second default timeout and a StateFlow extension that clears the playback state
 * for one message.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object TimedStateUtils {
    val defaultTimeout: Duration = 3.toDuration(DurationUnit.SECONDS)

    // Resets the playback state if messageId is the message currently playing.
    fun MutableStateFlow<PersonalizationUiState>.clearStateFor(
        messageId: String,
    ) {
        // update applies this lambda atomically and retries on concurrent changes, so the check
        // and the reset see the same snapshot.
        update { state ->
            if (state.playingMessageId == messageId) {
                state.copy(
                    playingMessageId = null,
                    isPlayingSlow = false
                )
            } else {
                state
            }
        }
    }
}
