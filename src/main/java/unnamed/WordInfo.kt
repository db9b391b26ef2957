/*
 * Immutable holder for a looked-up word, its audio and a save flag.
 */
package unnamed

data class WordInfo(
    val word: String,
    val transcription: String,
    val definition: String,
    val translation: String,
    val audioBase64: Base64Data,
    val isSaveSelected: Boolean
)
