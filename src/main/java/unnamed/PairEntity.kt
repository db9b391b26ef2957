/*
 * Holds wrong and correct text with transcriptions, plus an audio URL.
 */
package unnamed

data class PairEntity(
	val originalWrong: String,
	val transcriptionWrong: String,
	val originalCorrect: String,
	val transcriptionCorrect: String,
	val audioUrl: String,
)
