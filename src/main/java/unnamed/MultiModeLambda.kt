/*
 * Implements three unrelated one-argument functions in one class: the six untyped captures are
 * cast according to mode, and the argument is handled as a placement context, a feedback chunk or
 * an item list scope. Mode 0 places measured children, mode 1 routes a feedback chunk into two
 * editable states and a callback, and every other mode adds practice-word details content to a
 * list. Every branch returns Unit, except mode 1, which returns null on an unmatched feedback
 * type.
 */
package unnamed

import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen.PracticeWordDetailsContent
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen.PracticeWordDetailsFragment
import kotlin.jvm.internal.Ref

/**
 * One function class shared by three lambdas; [mode] selects which body runs on the captured values.
 */
class MultiModeLambda(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val capture6: Any?,
    val mode: Byte
) : (Any?) -> Any? {

    /**
     * The captures and p1 are cast without checks, so a capture of the wrong type for the chosen
     * mode throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val placeables = capture1 as Array<PlaceableItem>
                val measurables = capture2 as List<*>
                val scope = capture3 as MeasureContext
                val widthRef = capture4 as Ref.IntRef
                val heightRef = capture5 as Ref.IntRef
                val policy = capture6 as StackMeasurePolicy
                val placement = p1 as PlacementContext
                // Placeables and measurables are paired by position, so measurables needs at least
                // as many entries as placeables; every child gets the same width, height and
                // alignment.
                var index = 0
                for (placeable in placeables) {
                    ChildPlacement.place(
                        placement, placeable, measurables[index] as MeasurableItem, scope.layoutDirection,
                        widthRef.element, heightRef.element, policy.alignment
                    )
                    index++
                }
                return Unit
            }

            1 -> {
                val typeUi = capture1 as PhraseFeedbackTypeUi
                val firstState = capture2 as EditableState
                val firstStyle = capture3 as TextStyling
                val secondState = capture4 as EditableState
                val secondStyle = capture5 as TextStyling
                val onChunk = capture6 as (Any?) -> Any?
                val chunk = p1 as FeedbackChunk
                // Three passes run over the same ordinal: 0 fills both states, 1 fills the first
                // and passes the phrase text to onChunk, and 2 fills only the second; any other
                // ordinal stops at the first pass.
                when (typeUi.ordinal) {
                    0, 1 -> firstState.value = FeedbackText.styled(chunk, firstStyle)
                    2 -> {}
                    else -> {
                        WhenBranches.unmatched()
                        return null
                    }
                }
                when (typeUi.ordinal) {
                    0, 2 -> secondState.value = FeedbackText.styled(chunk, secondStyle)
                    1 -> {}
                    else -> {
                        WhenBranches.unmatched()
                        return null
                    }
                }
                when (typeUi.ordinal) {
                    0, 2 -> {}
                    1 -> onChunk(chunk.phrase.text)
                    else -> {
                        WhenBranches.unmatched()
                        return null
                    }
                }
                return Unit
            }

            else -> {
                // Reached for any mode other than 0 and 1.
                val onAction = capture1 as () -> Any?
                val fragment = capture2 as PracticeWordDetailsFragment
                val firstState = capture3 as DetailsState
                val secondState = capture4 as DetailsState
                val thirdState = capture5 as DetailsState
                val fourthState = capture6 as DetailsState
                val scope = p1 as ItemListScope
                val content = PracticeWordDetailsContent(onAction, fragment, firstState, secondState, thirdState, fourthState)
                ItemListScope.addContent(scope, null, androidx.compose.runtime.internal.a(true, 1984654419, content), 3)
                return Unit
            }
        }
    }
}
