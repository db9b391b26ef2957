package unnamed

import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The grammar text's state: the selected comment, and whether the text is shown whole. */
data class GrammarUiState(val selectedCommentIndex: Int? = null, val isExpanded: Boolean = false)

/** A pronunciation word on the sheet: highlighted when tapped, saved to the learner's words. */
data class WordState(val word: PronunciationFeedbackUi.WordUi, val isHighlighted: Boolean, val saved: Boolean)

/** Where a pronunciation clip is being fetched: the whole phrase, or the word at [index]. */
sealed interface PlaybackState {
    data object Default : PlaybackState
    data class Word(val index: Int?) : PlaybackState
}

/** The pronunciation part's state: its mistake words, the selected one, recording and playback. */
data class PhraseDetails(
    val words: ImmutableList<WordState> = persistentListOf(),
    val selectedIndex: Int? = null,
    val selected: WordState? = null,
    val isRecording: Boolean = false,
    val playback: PlaybackState? = null,
)

/** The index of the first of [ranges] that the tapped [range] overlaps, or null. */
fun findRangeIndex(range: IntRange, ranges: List<IntRange>): Int? =
    ranges.indexOfFirst { range.first <= it.last && it.first <= range.last }.takeIf { it >= 0 }
