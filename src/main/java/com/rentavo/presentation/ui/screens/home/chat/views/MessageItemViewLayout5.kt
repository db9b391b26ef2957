/*
 * Content lambda for a chat message item laid out with two references, textRef for the message
 * text and actionsRef for the actions. Unless the pass is skipped, it writes Unit to shouldUpdate,
 * resets layoutScope and turns the optional feedback's primary and secondary spans into colored
 * PhraseUi lists. It then renders FeedbackMessageText.Content constrained to textRef, followed by
 * MessageItemParts.MessageActions constrained by a LinkedConstraint on textRef. Callback and
 * constraint objects are stored through composer.b0 when the lookup returns Remembered.EMPTY. The
 * objects that capture callbacks or textRef are also rebuilt when composer.f reports a change.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.d_2
import blocks.CombinedCallback
import blocks.LinkedConstraint
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackTypeUi
import config.MessageOptions
import constraints.ConstraintScope
import feedback.FeedbackModel
import feedbackviews.FeedbackMessageText
import graphics.ColorUtils
import kotlin.jvm.internal.Lambda
import messageparts.ConstraintBlocks
import messageparts.MessageItemParts
import modifier.BaseModifier
import phrases.PhraseUi
import state.MutableValue
import state.ReadableValue
import state.Remembered
import textstyle.SpanStyling
import textstyle.TextStyling
import theme.ThemeColors
import theme.ThemeLocals

class MessageItemViewLayout5(
    @JvmField val shouldUpdate: MutableValue<Unit>,
    @JvmField val layoutScope: ConstraintScope,
    @JvmField val onLayoutChanged: Function0<Unit>,
    @JvmField val messageText: String,
    @JvmField val textStyle: TextStyling,
    @JvmField val primarySpanStyle: SpanStyling,
    @JvmField val secondarySpanStyle: SpanStyling,
    @JvmField val feedback: FeedbackModel?,
    @JvmField val feedbackState: MutableValue<*>,
    @JvmField val onPhraseSelected: Function1<*, *>,
    @JvmField val onPhraseFeedback: Function1<*, *>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val onClick: Function0<*>,
    @JvmField val options: MessageOptions,
    @JvmField val enabled: Boolean,
    @JvmField val progressState: ReadableValue<*>,
    @JvmField val index: Int,
    @JvmField val onPrimaryAction: Function1<*, *>,
    @JvmField val onSecondaryAction: Function1<*, *>,
    @JvmField val secondaryState: ReadableValue<*>,
    @JvmField val onMenuAction: Function1<*, *>,
    @JvmField val menuState: MutableValue<*>
) : Lambda<Unit>(2), Function2<d_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: d_2, changed: Int) {
        // Nothing changed and the composer is skipping: reuse the previous content.
        if ((changed and 3) == 2 && composer.y()) {
            composer.M()
        } else {
            shouldUpdate.value = Unit
            layoutScope.reset()
            composer.R(-1231442184)
            val refs = layoutScope.refs().scope as ConstraintScope
            val textRef = refs.createRef()
            val actionsRef = refs.createRef()
            // The feedback type is fixed to Chat here, whatever the feedback model holds.
            val feedbackType = PhraseFeedbackTypeUi.Chat
            val feedback = this.feedback
            // With no feedback or a null primaryPhrases list the result is empty. Otherwise each
            // span keeps its start and end and gets the highlight color of the ThemeColors that
            // composer.k returns for ThemeLocals.colors. Example: spans (0,4) and (6,9) give two
            // PhraseUi with those bounds and the same highlight.
            val primaryUi = feedback?.primaryPhrases?.map { span ->
                val color = (composer.k(ThemeLocals.colors) as ThemeColors).highlight
                PhraseUi(span.start, span.end, color)
            } ?: emptyList()
            // Secondary spans are handled the same way but get the accent color at alpha 0.4;
            // ColorUtils.withAlpha takes the alpha first and the color second.
            val secondaryUi = feedback?.secondaryPhrases?.map { span ->
                val color = ColorUtils.withAlpha(0.4f, (composer.k(ThemeLocals.colors) as ThemeColors).accent)
                PhraseUi(span.start, span.end, color)
            } ?: emptyList()
            composer.R(514500410)
            val onPhraseSelected = this.onPhraseSelected
            val onPhraseFeedback = this.onPhraseFeedback
            // Both checks run so the composer records each callback.
            val callbacksChanged = composer.f(onPhraseSelected) or composer.f(onPhraseFeedback)
            var rememberedPhraseClick = composer.H()
            val empty = Remembered.EMPTY
            // A new CombinedCallback is built only if either f check returns true or the slot is
            // EMPTY; otherwise the object already returned is cast and reused.
            if (callbacksChanged || rememberedPhraseClick === empty) {
                rememberedPhraseClick = CombinedCallback(3, onPhraseSelected, onPhraseFeedback)
                composer.b0(rememberedPhraseClick)
            }
            val onPhraseClick = rememberedPhraseClick as Function1<Any?, Unit>
            composer.p(false)
            val base = BaseModifier.EMPTY
            composer.R(514505286)
            var rememberedTextConstraints = composer.H()
            // The messageText constraint block captures nothing from this pass, so unlike the
            // phrase callback and the actions block it has no f check.
            if (rememberedTextConstraints === empty) {
                rememberedTextConstraints = ConstraintBlocks.messageText
                composer.b0(rememberedTextConstraints)
            }
            val textConstraints = rememberedTextConstraints as Function1<Any?, Unit>
            composer.p(false)
            val textModifier = ConstraintScope.constrain(base, textRef, textConstraints)
            // Content gets the full text, its text style, both span styles, the two phrase lists,
            // feedbackState and the combined click handler; the null and the trailing ints are
            // fixed arguments.
            FeedbackMessageText.Content(
                messageText,
                textStyle,
                primarySpanStyle,
                secondarySpanStyle,
                feedbackType,
                primaryUi,
                secondaryUi,
                feedbackState,
                onPhraseClick,
                textModifier,
                null,
                composer,
                12607488,
                0,
                1024
            )
            // The actions are constrained against the text's reference.
            composer.R(514540354)
            val refChanged = composer.f(textRef)
            var rememberedActionsConstraints = composer.H()
            // Because LinkedConstraint captures textRef, a true result from composer.f(textRef)
            // also forces a new one, not just an EMPTY slot.
            if (refChanged || rememberedActionsConstraints === empty) {
                rememberedActionsConstraints = LinkedConstraint(textRef, 3)
                composer.b0(rememberedActionsConstraints)
            }
            val actionsConstraints = rememberedActionsConstraints as Function1<Any?, Unit>
            composer.p(false)
            val actionsModifier = ConstraintScope.constrain(base, actionsRef, actionsConstraints)
            // MessageActions receives the message text along with the colors, options, enabled
            // flag, index, states and action callbacks; actionsModifier ties its position to
            // textRef.
            MessageItemParts.MessageActions(
                onAction,
                containerColor,
                contentColor,
                messageText,
                onClick,
                options,
                enabled,
                progressState,
                index,
                onPrimaryAction,
                onSecondaryAction,
                secondaryState,
                onMenuAction,
                menuState,
                actionsModifier,
                composer,
                0,
                3072
            )
            composer.p(false)
        }
    }
}
