/*
 * Holds one grammar page's feedback, highlights, optional text selection, and which fixed-text and
 * comment sections are expanded.
 */
package unnamed

import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi

internal data class GrammarPageState(
	val feedback: GrammarFeedbackUi,
	val highlights: GrammarHighlights,
	val selectedRange: TextSelectionRange?,
	val isFixedTextExpanded: Boolean,
	val expandedCommentIndex: Int?,
) {
}
