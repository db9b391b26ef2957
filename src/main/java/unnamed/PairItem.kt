/*
 * Wrong and correct text pairs with transcriptions, plus one audio URL.
 */
package unnamed

data class PairItem(
    val originalWrong: String,
    val transcriptionWrong: String,
    val originalCorrect: String,
    val transcriptionCorrect: String,
    val audioUrl: String,
)
