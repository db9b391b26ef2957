/*
 * Lays out one chat message inside a constraint layout: the message body first, then a row of
 * action buttons constrained by a block built from the body's reference. Each composition resets
 * the scope and creates two fresh references, giving the first to the body and the second to the
 * button row. Button visibility, colours, test tags and click handlers come straight from the view
 * state, the theme and the callbacks. The coachmark flag reaches the row only through a deferred
 * invocation remembered per callbacks object.
 */
package com.rentavo.presentation.features.chat.views.messageBubble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun MessageConstraintContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    applyConstraintSet: () -> Unit,
    messageViewState: MessageViewStateUi,
    viewTypeProperties: MessageViewTheme,
    callbacks: CoachmarkCallbacks,
    constraintSetData: ConstraintSetData,
    translations: MessageActionContentDescriptions,
    coachmarkHasFired: MutableState<Boolean>,
) {
    // Writing the tracker lets the layout observe recompositions of its content.
    contentTracker.value = Unit
    // Reset before creating references so that this pass starts from an empty set of references
    // rather than adding to the previous one.
    scope.reset()
    val refScope = scope.createRefs().owner as ConstraintLayoutScope
    val message = refScope.createRef()
    val bubble = refScope.createRef()
    val messageWithButtonsModifier =
        ConstraintLayoutScope.constrainAs(
            Modifier,
            message,
            remember { ConstrainBlockDefaults.messageBlock },
        )
    MessageBubbleBody(
        messageViewState = messageViewState,
        viewTypeProperties = viewTypeProperties,
        callbacks = callbacks,
        constraintSetData = constraintSetData,
        modifier = messageWithButtonsModifier,
    )
    // The row's constraint block is remembered per message reference, so it is rebuilt only when
    // that reference changes.
    val buttonsModifier =
        ConstraintLayoutScope.constrainAs(
            Modifier,
            bubble,
            remember(message) { ConstraintRefLambda(message, 1) },
        )
    // Remembering the deferred invocation per callbacks object keeps one instance across
    // recompositions until the callbacks change.
    ChatMessageRow(
        modifier = buttonsModifier,
        showTranslateButton = messageViewState.showTranslateButton,
        showFeedbackButton = messageViewState.showFeedbackButton,
        showSlowPlayButton = messageViewState.showSlowPlayButton,
        showEditMessageButton = messageViewState.showEditMessageButton,
        isStarred = messageViewState.stars,
        primaryButtonColor = viewTypeProperties.iconButtonBackgroundColor,
        primaryButtonIconTint = viewTypeProperties.iconTintColor,
        audioLoc = messageViewState.messageAudioLoc,
        isAudio = messageViewState.isAudio,
        isThisMessagePlaying = messageViewState.isMessagePlaying,
        playIconResId = viewTypeProperties.playIconResId,
        isThisMessagePlayingSlow = messageViewState.isMessagePlayingSlow,
        buttonContentDescriptions = translations,
        actionButtonTestTags = messageViewState.actionTestTags,
        callbacks = callbacks.onPrimary,
        isPlayingSlowCallbacks = callbacks.onPrimaryAlt,
        isPlayingCallbacks = callbacks.onSecondary,
        onClickMessageActionButton = callbacks.onTertiary,
        coachmarkHasFired = remember(callbacks) { DeferredInvocation0(callbacks, coachmarkHasFired, 0) },
    )
}
