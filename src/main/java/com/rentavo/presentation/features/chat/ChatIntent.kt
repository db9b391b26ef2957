package com.rentavo.presentation.features.chat

import androidx.compose.ui.unit.Dp
import unnamed.LessonChallenge

/**
 * What the chat screen hands its view model (`ChatViewModel.onIntent`). The cases without data are
 * data objects: their `toString` is their name, which `onIntent` logs and uses as the action key.
 */
sealed interface ChatIntent
data object ArticleClicked : ChatIntent
data object AvatarTapped : ChatIntent
data object ChallengesClicked : ChatIntent
data object CloseClicked : ChatIntent
data object CloseTextInput : ChatIntent
data object ContinueClicked : ChatIntent
data object DailyWordClicked : ChatIntent
data object EditMessageClicked : ChatIntent
data object EndLessonClicked : ChatIntent
data object FloatingAvatarClicked : ChatIntent
data object FullScreenAvatarClicked : ChatIntent
data object HandsFreeToggled : ChatIntent
data object HelpClicked : ChatIntent
data object HintClicked : ChatIntent
data object HowToSayCancelled : ChatIntent
data object LessonGoalsClicked : ChatIntent
data object LessonInfoClicked : ChatIntent
data object LessonInfoDismissed : ChatIntent
data object LessonIntroDismissed : ChatIntent
data object MenuDismissed : ChatIntent
data object MicCancelled : ChatIntent
data object MicLongPressed : ChatIntent
data object MicPressed : ChatIntent
data object MicReleased : ChatIntent
data object NextTopicClicked : ChatIntent
data object OpenReplyOptions : ChatIntent
data object OpenTextInput : ChatIntent
data object ReconnectClicked : ChatIntent
data object RegenerateClicked : ChatIntent
data object ReleaseMic : ChatIntent
data object ReplayClicked : ChatIntent
data object ReplyOptionsClosed : ChatIntent
data object ReplyOptionsDismissed : ChatIntent
data object ReportMessageClicked : ChatIntent
data object ReportProblemClicked : ChatIntent
data object ReportProblemDismissed : ChatIntent
data object ResetChatClicked : ChatIntent
data object ResetChatConfirmed : ChatIntent
data object ResetChatDismissed : ChatIntent
data object RetryConnectionClicked : ChatIntent
data object ScreenEntered : ChatIntent
data object ScreenHidden : ChatIntent
data object ScreenPaused : ChatIntent
data object ScreenResumed : ChatIntent
data object ScreenStarted : ChatIntent
data object ScrollToBottomClicked : ChatIntent
data object SelectionCleared : ChatIntent
data object SelectionLookupClicked : ChatIntent
data object SelectionMenuHidden : ChatIntent
data object SelectionMenuShown : ChatIntent
data object SelectionTranslateClicked : ChatIntent
data object ShareClicked : ChatIntent
data object SkipClicked : ChatIntent
data object SpeakAgainClicked : ChatIntent
data object StartOverClicked : ChatIntent
data object StoriesClicked : ChatIntent
data object SuggestedReplyClicked : ChatIntent
data object ToggleAvatarClicked : ChatIntent
data object TopicsScrolled : ChatIntent
data object TranslateClicked : ChatIntent

data class TextInputVisibilityChanged(val visible: Boolean) : ChatIntent

data class DraftTextChanged(val text: String) : ChatIntent

data class TopicSelected(val topicId: String) : ChatIntent

data class AutoPlayChanged(val enabled: Boolean) : ChatIntent

/** The feedback sheet's measured height, in dp. */
data class SheetHeightChanged(val height: Float) : ChatIntent

/** The height the feedback sheet's anchors are laid out against. */
data class SheetAnchorsChanged(val height: Dp) : ChatIntent

/** The text typed in the input field is sent. */
data class SendTextMessage(val text: String) : ChatIntent

/** The feedback sheet was dragged by [delta] px. */
data class SheetDragged(val delta: Float) : ChatIntent

/** Text of message [messageId] was selected. */
data class TextSelected(
    val messageId: Int,
    val selection: TextSelection,
    val anchor: SelectionAnchor,
    val bounds: SelectionBounds,
) : ChatIntent

/** The selection in message [messageId] was moved or resized. */
data class TextSelectionChanged(
    val messageId: Int,
    val selection: TextSelection,
    val anchor: SelectionAnchor,
    val bounds: SelectionBounds,
) : ChatIntent

/** The student's message at [messageIndex] was edited from [originalText] to [newText]. */
data class UpdateMessage(val messageIndex: Int, val newText: String, val originalText: String?) : ChatIntent

/** A word of a message was tapped: it is looked up. */
data class WordClicked(val word: TextSelection) : ChatIntent

/** A lesson challenge of the chat was tapped. */
data class ChallengeClicked(val challenge: LessonChallenge) : ChatIntent

/** The How to Say sheet's translated turn ([message]: its text, and the recording made for it if any) is sent. */
data class TranslatedMessageIntent(val message: unnamed.TranslatedMessage) : ChatIntent

/** A quick reply was tapped: its [text] is sent. */
data class QuickReplyClicked(val text: String) : ChatIntent

/** One of the reply options (the suggestions shown for Rentavo's message) was picked: it is sent. */
data class ReplyOptionSelected(val option: unnamed.ChatSuggestion) : ChatIntent

/** An entry of a message's menu was picked: [item] is the intent the entry stands for. */
data class MenuItemSelected(val item: ChatIntent) : ChatIntent

/** Feedback was opened on the part [reason] of the student's [message]. */
data class MessageFeedbackClicked(val message: unnamed.ChatMessageResponse, val reason: unnamed.FeedbackContext) : ChatIntent

/** Feedback was opened on the student's whole [message]. */
data class FeedbackClicked(val message: unnamed.ChatMessageResponse) : ChatIntent

/** The student's [message] was long-pressed at [anchor]: its menu opens there. */
data class MessageLongPressed(val message: unnamed.ChatMessageResponse, val anchor: SelectionAnchor) : ChatIntent
