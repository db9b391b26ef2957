package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The chat screen's channel of recorded student turns (the view model's holder of kind 28): the
 * local recording turn puts each finished recording in [primary], the chat's delegate takes them
 * from [events] and sends them. UNLIMITED, so trySend never fails while the channel is open; each
 * recording goes to one collector.
 */
class AudioChannelHolder {
    val primary = Channel<AudioRecord>(Channel.UNLIMITED)
    val events: Flow<AudioRecord> = primary.receiveAsFlow()
}
