package unnamed

/** Keys a stored audio url lookup by the message index and the audio stream id. */
data class StoredAudioKey(val messageIndex: Int, val streamId: String)
