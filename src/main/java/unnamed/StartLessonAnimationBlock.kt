/*
 * Callable whose work depends on kind. Kind 0 receives a Context and builds a RiveAnimationView
 * that autoplays the start_lesson_ai resource with COVER fit. Any other kind receives a semantics
 * receiver, gives it a click action and uses text as its content description. In both cases
 * wrapInGroup adds one step: wrapping the view in a LessonAnimationGroup, or setting a role.
 */
package unnamed

import android.content.Context

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsSetters

import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit

internal class StartLessonAnimationBlock(
    private val wrapInGroup: Boolean,
    private val text: String,
    private val kind: Byte
) : (Any?) -> Any? {

    // kind 0 builds the Rive view for a context; any other kind sets up the semantics of a node
    override fun invoke(arg: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val context = arg as Context
                val startLessonAnimationView =
                    RiveAnimationView(context).apply {
                        setRiveResource(
                            resId = com.rentavo.app.R.raw.start_lesson_ai,
                            stateMachineName = "State Machine 1",
                            autoplay = true,
                            fit = Fit.COVER,
                            alignment =
                                if (isRtlLanguage(text)) {
                                    Alignment.CENTER_RIGHT
                                } else {
                                    Alignment.CENTER_LEFT
                                }
                        )
                    }

                // When wrapped, the caller gets the group rather than the Rive view itself.
                if (wrapInGroup) {
                    // Wrap the view in a LessonAnimationGroup if needed
                    LessonAnimationGroup(context).apply { addView(startLessonAnimationView) }
                } else {
                    startLessonAnimationView
                }
            }
            else -> {
                val scope = arg as EmbeddedContentAnimatable
                if (wrapInGroup) {
                    SemanticsSetters.setRole(scope, 0)
                }
                val action = ActionFunctions(26)
                scope.set(SemanticsActions.OnClick, LabeledAction(null, action))
                SemanticsSetters.setContentDescription(scope, text)
                Unit
            }
        }
    }
}
