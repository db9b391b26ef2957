/*
 * UI event fired when a pronunciation phrase in a word range is clicked.
 */
package unnamed

public data class PronunciationPhraseClicked(val range: WordRange) : GrammarPhraseEvent
