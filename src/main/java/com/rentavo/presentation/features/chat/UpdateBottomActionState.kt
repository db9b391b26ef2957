/*
 * Sets the chat bottom-action state from lesson feedback, message state and the bottom action's
 * type. Some cases disable the actions outright, while non-final responses and topic refs are
 * passed to updateActionForChat.
 */
package com.rentavo.presentation.features.chat

import unnamed.ChallengeRef
import unnamed.ChallengeSuggestion
import unnamed.ChatMessageResponse
import unnamed.ErrorReporter
import unnamed.Logger
import unnamed.RentavoResponse
import unnamed.RentavoTopicRef
import unnamed.MessageState
import unnamed.RestartingMarker
import unnamed.SuggestionRef
import unnamed.TopicSwitched

public suspend fun ChatViewModelDelegate.updateBottomActionState(
    hasSuggestions: Boolean,
    bottomAction: ChallengeRef?,
    hasSuggestedAction: Boolean,
    lessonFeedback: ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi?,
    messageState: MessageState
) {
    // Feedback or a restart disables the actions whatever the bottom action is, so bottomAction is
    // not checked.
    if (lessonFeedback != null || messageState is RestartingMarker) {
        disableBottomActions()
        return
    }
    when (bottomAction) {
        null, is ChallengeSuggestion, is SuggestionRef, is ChatMessageResponse -> {
            disableBottomActions()
        }

        is RentavoResponse -> {
            // A final response always disables the actions, and only a non-final one can enable
            // them.
            if (bottomAction.isFinal) {
                disableBottomActions()
            } else {
                updateActionForChat(hasSuggestions, hasSuggestedAction)
            }
        }

        is RentavoTopicRef, is TopicSwitched -> {
            updateActionForChat(hasSuggestions, hasSuggestedAction)
        }

        else -> {
            // Any other type only reports the error and leaves the current state as it is.
            ErrorReporter.reportUnexpected()
        }
    }
}

/**
 * A suggested action takes priority: the actions are disabled and the suggestion is handled
 * instead of enabling send.
 */
private fun ChatViewModelDelegate.updateActionForChat(hasSuggestions: Boolean, hasSuggestedAction: Boolean) {
    if (hasSuggestedAction) {
        disableBottomActions()
        handleSuggestedAction()
    } else {
        Logger.instance.debug("Enabling bottom action buttons, hasSuggestions=$hasSuggestions")
        // Example: with hasSuggestions false, send stays disabled while the bottom actions are
        // still turned on.
        isSendEnabledState.value = hasSuggestions
        bottomActionsEnabledState.value = true
    }
}
