package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The audio of live clips, kept by message index so that a replay can play it without a fetch. */
class RetainedAudioCache {
    val byMessageId = ConcurrentHashMap<Int, RetainedPcmAudio>()
}

/** A clip's audio and the id of the stream it came on. */
class RetainedPcmAudio(val audioId: String, val pcm: ByteArray)
