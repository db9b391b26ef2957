package unnamed

/**
 * Where the chat keeps a lesson's audio files, relative to the app's files directory.
 */
class AudioFileNamer {
    /** The stored audio path of a message as its audio location; null when it has none. */
    fun resolve(fileName: String?): AudioPath? = fileName?.takeIf { it.isNotEmpty() }?.let(::AudioPath)

    /** The directory of a lesson's audio files. */
    fun pathFor(lessonUuid: String): String = "audio_records/chat/lessons/$lessonUuid"
}
