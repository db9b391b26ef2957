/*
 * Grammar phrase event that carries the GrammarRange of the clicked phrase.
 */
package unnamed

data class GrammarPhraseClicked(val range: GrammarRange) : GrammarPhraseEvent
