package unnamed

/**
 * Where the chat keeps a lesson's audio files, relative to the app's files directory.
 */
class AudioFileNamer {
    /** The stored audio path of a message as its audio location; null when it has none. */
    fun resolve(fileName: String?): AudioPath? = fileName?.takeIf { it.isNotEmpty() }?.let(::AudioPath)

    /** The directory of a lesson's audio files. */
    fun pathFor(lessonUuid: String): String = "audio_records/chat/lessons/$lessonUuid"

    /** The stored file of the student's audio at [index]: `user_<index>.<extension>`, no dot without an extension. */
    fun buildFileName(index: Int, lessonUuid: String, extension: String): String =
        "${pathFor(lessonUuid)}/user_$index" + if (extension.isEmpty()) "" else ".$extension"
}
