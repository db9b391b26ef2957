package unnamed

/** A tutor audio clip's metadata, from its `rentavo_audio_response` frame. */
data class ClipMetadata(
    val messageId: Int,
    val audioPath: String,
    val items: List<Viseme>,
    val entries: List<Caption>,
    val isFinal: Boolean,
)

/** Pairs a clip's metadata frame with its audio stream. */
data class ClipKey(val audioPath: String, val messageId: Int)

/** Audio received on the byte stream, waiting for its metadata. */
class ClipAudio(val payload: ByteArray, val attributes: Map<String, String>)

/** A tutor audio clip with its timings, handed to the player. */
class DeliveredClip(
    val payload: ByteArray,
    val attributes: Map<String, String>,
    val messageId: Int,
    val audioPath: String,
    val items: List<Viseme>,
    val entries: List<Caption>,
    val isFinal: Boolean,
) {
    val clipId: ClipKey get() = ClipKey(audioPath, messageId)

    // The audio bytes are not printed.
    override fun toString(): String = "DeliveredClip(messageId=$messageId, audioPath=$audioPath, ${payload.size} bytes, isFinal=$isFinal)"
}

/**
 * Metadata and audio of one session's clips, each waiting for the other. [lock] guards all of it;
 * once [closed], nothing is paired or parked.
 */
class ClipPairing {
    val lock = Any()
    var closed = false
    val pendingMetadata = HashMap<ClipKey, ClipMetadata>()
    val pendingAudio = HashMap<ClipKey, ClipAudio>()
    val matched = HashSet<ClipKey>()
}

/** A session's clip state. */
class SessionClips {
    @Volatile var released = false
    val pairing = ClipPairing()
}
