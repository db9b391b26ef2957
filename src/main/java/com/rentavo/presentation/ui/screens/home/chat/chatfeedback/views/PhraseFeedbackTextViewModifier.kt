/*
 * Builds the decoration modifier each time its composed factory runs. LEFT gets an underline,
 * while BOTH and RIGHT get a highlight. Each is fed the current measured rectangles and two values
 * read through composer.consume(o_2.e). The flags argument is never read, and the group starts and
 * ends must stay balanced on every path.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.o_2
import com.rentavo.presentation.ui.composeviews.extensions.phraseFeedbackHighlight
import com.rentavo.presentation.ui.composeviews.extensions.phraseFeedbackUnderline
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackType

/**
 * Factory for Modifier.composed that underlines or highlights the measured phrase ranges,
 * depending on the phrase feedback type.
 */
private class PhraseFeedbackTextViewModifier(
    private val type: PhraseFeedbackType,
    private val ranges: MutableState<List<Pair<@ParameterName(name = "range") Rect, @ParameterName(
        name = "offset"
    ) Offset>>>,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int,
    ): Modifier {
        composer.startReplaceableGroup(2023394802)
        // Each branch opens its own keyed group, so switching between underline and highlight
        // replaces that group instead of reusing its slots.
        return when (type) {
            PhraseFeedbackType.LEFT -> {
                composer.startReplaceableGroup(548171259)
                // Reading ranges.value during composition ties this modifier to that state, so a
                // new list written to it rebuilds the decoration.
                modifier.phraseFeedbackUnderline(
                    ranges.value,
                    composer.consume(o_2.e).A(2),
                    composer.consume(o_2.e).A(3),
                )
            }
            PhraseFeedbackType.BOTH,
            PhraseFeedbackType.RIGHT,
            -> {
                composer.startReplaceableGroup(548180534)
                modifier.phraseFeedbackHighlight(
                    ranges.value,
                    composer.consume(o_2.e).A(4),
                    composer.consume(o_2.e).A(0),
                )
            }
        }.also {
            // Runs after either branch. It closes the branch group first and then the outer one,
            // leaving every path with the same balance.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
