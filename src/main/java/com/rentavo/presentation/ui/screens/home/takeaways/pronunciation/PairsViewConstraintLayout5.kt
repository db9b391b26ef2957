/*
 * Composable body for one pronunciation pair row inside a constraint layout, made of a speaker
 * chip and one styled line of text. Tapping the chip reports this row's PairEntity through
 * onItemClick. The text is placed using constraints that reference the chip, so both references
 * come from the same scope. The line shows the wrong word and its transcription, a dash, then the
 * correct word and its transcription.
 */
package com.rentavo.presentation.ui.screens.home.takeaways.pronunciation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.rentavo.app.R
import unnamed.CodecHolder
import unnamed.ColorConstants
import unnamed.ColorValue2
import unnamed.ConstraintLayoutScope
import unnamed.ConstraintRefLambda
import unnamed.MutableState
import unnamed.PairEntity
import unnamed.SwitchedFunction
import unnamed.Text
import unnamed.TextAlignValue
import unnamed.ViewUtils2

class PairsViewConstraintLayout5(
    private val recomposeState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val onItemClick: (PairEntity) -> Unit,
    private val pair: PairEntity
) {
    @Composable
    operator fun invoke() {
        recomposeState.value = Unit
        // The scope is reset before createRefs on every composition, so the two references are
        // created after the scope has been cleared.
        scope.reset()
        val (text, speakerBtn) = scope.createRefs()
        val textTypography = CodecHolder.CODEC.current.interDefaultPrimaryLightNormalText
        // The click lambda captures this row's pair, so each row reports its own entity.
        // isSelected is fixed at false.
        ViewUtils2.AnimatedSelectableChip(
            iconRes = R.drawable.ic_speaker_12,
            iconSize = 24f,
            iconTint = ColorConstants.iconTint,
            chipColor = ColorValue2(ColorConstants.chipBackground),
            selectedScale = 5f,
            onClick = { onItemClick(pair) },
            modifier = Modifier.ConstraintSet(speakerBtn, SwitchedFunction.firstItemAction),
            chipModifier = null,
            isSelected = false
        )
        // Words are bold and transcriptions use normal weight. For example, originalWrong "ship",
        // transcriptionWrong "[SHIP]", originalCorrect "sheep" and transcriptionCorrect "[SHEEP]"
        // render as "ship [ship] - sheep [sheep]".
        val annotatedString = buildAnnotatedString {
            withStyle(CodecHolder.CODEC.current.interDefaultPrimaryLightBoldText.spanStyle) {
                append(pair.originalWrong)
            }
            append(" ")
            withStyle(CodecHolder.CODEC.current.interDefaultPrimaryLightNormalText.spanStyle) {
                append(pair.transcriptionWrong.lowercase())
            }
            append(" - ")
            withStyle(CodecHolder.CODEC.current.interDefaultPrimaryLightBoldText.spanStyle) {
                append(pair.originalCorrect)
            }
            append(" ")
            withStyle(CodecHolder.CODEC.current.interDefaultPrimaryLightNormalText.spanStyle) {
                append(pair.transcriptionCorrect.lowercase())
            }
        }
        // The text's constraints reference speakerBtn, so it must come from the same createRefs
        // call as text.
        val modifier = Modifier.ConstraintSet(text, ConstraintRefLambda(speakerBtn, 5.toByte()))
        Text(
            text = annotatedString,
            modifier = modifier,
            textAlign = TextAlignValue(5),
            style = textTypography
        )
    }
}
