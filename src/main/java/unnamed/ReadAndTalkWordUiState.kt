/*
 * Immutable UI state for a looked-up word: text, transcription, definition, translation and audio,
 * plus loading, visibility and save flags. Every field has an empty or false default, so a
 * no-argument instance is blank and hidden.
 */
package unnamed

data class ReadAndTalkWordUiState(
    val word: String = "",
    val transcription: String = "",
    val definition: String = "",
    val translation: String = "",
    val audio: String = "",
    val isLoading: Boolean = false,
    val isVisible: Boolean = false,
    val isSaveSelected: Boolean = false
){
    override fun toString(): String =
        "WordUiState(word=$word, transcription=$transcription, definition=$definition, translation=$translation, " +
            "audio=$audio, isLoading=$isLoading, isVisible=$isVisible, isSaveSelected=$isSaveSelected)"
}
