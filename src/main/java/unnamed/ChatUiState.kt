package unnamed

import androidx.compose.ui.unit.Dp
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI
import com.rentavo.presentation.features.chat.RentavoSpeech
import com.rentavo.presentation.features.chat.views.chat.LessonChallengesAvailability
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat screen's state as the chat view model builds it, in the order it passes them: the
 * chat's kind (fixed for the chat), then the flows the screen collects. Only [lessonIntroVisible]
 * changes by copy (the lesson intro is dismissed); everything else changes through its flow.
 */
data class ChatUiState(
    val isFreeChat: Boolean,
    val isLessonMode: Boolean,
    val hasArticle: Boolean,
    val isOutsidePracticeZone: Boolean,
    val isPracticeOrDaily: Boolean,
    val isTopicsVisible: StateFlow<Boolean>,
    val isInputVisible: StateFlow<Boolean>,
    /** Read by the screen's content before its entrance animation: it waits 300 ms when set. */
    val delayEntrance: Boolean,
    val isKeyboardOpen: Boolean,
    val lessonIntroVisible: Boolean,
    val turnCount: StateFlow<Int>,
    val isConnecting: StateFlow<Boolean>,
    val avatar: StateFlow<AvatarStateUi>,
    val messages: StateFlow<List<ChatMessage>>,
    val messageMenu: StateFlow<*>,
    val topics: StateFlow<List<ChatReceiveMessageUI.TopicUi>>,
    val isUserTalking: StateFlow<Boolean>,
    val isServerSpeech: StateFlow<Boolean>,
    val inputLevel: StateFlow<*>,
    val closeDialogVisible: StateFlow<Boolean>,
    val dailyWord: StateFlow<*>,
    val hasSnapshotEvents: StateFlow<Boolean>,
    val isAvatarFullScreen: StateFlow<Boolean>,
    val isConnected: StateFlow<Boolean>,
    val isLessonCompleted: StateFlow<Boolean>,
    val draftText: StateFlow<String>,
    /** A draft that is not blank, while no reset runs. */
    val isSendEnabled: StateFlow<Boolean>,
    val isSending: StateFlow<Boolean>,
    val suggestedReplies: StateFlow<*>,
    val replyOptions: StateFlow<*>,
    val helpVisible: StateFlow<Boolean>,
    val handsFree: StateFlow<HandsFreeStateUi>,
    val isListening: StateFlow<Boolean>,
    val isHandsFreeCaptureActive: StateFlow<Boolean>,
    val isLoading: StateFlow<Boolean>,
    val captureActive: StateFlow<Boolean>,
    val rentavoSpeech: StateFlow<RentavoSpeech>,
    val hasRentavoMessage: StateFlow<Boolean>,
    val hasUserMessage: StateFlow<Boolean>,
    val showTranscript: StateFlow<Boolean>,
    val feedbackSheetHeight: StateFlow<Dp>,
    val isFullScreenAvatar: StateFlow<Boolean>,
    val isOpeningFeedback: StateFlow<Boolean>,
    val microWin: StateFlow<MicroWinAnim?>,
    val expandedMessageIds: StateFlow<Set<String>>,
    val isMicroWinVisible: StateFlow<Boolean>,
    val autoPlay: StateFlow<Boolean>,
    val isVideoCallMicOn: StateFlow<Boolean>,
    val isHandsFreeConnected: StateFlow<Boolean>,
    val isTranslationVisible: StateFlow<Boolean>,
    val transcript: StateFlow<*>,
    val isEditing: StateFlow<Boolean>,
    val feedbackSheet: StateFlow<*>,
    val isFeedbackSheetExpanded: StateFlow<Boolean>,
    val playbackProgress: StateFlow<*>,
    /** The suggestion button's enabling: a suggested-reply tap is ignored while it is off. */
    val isSuggestedReplyActionEnabled: StateFlow<Boolean>,
    /** The hint button's enabling, which the reply-options button follows too. */
    val bottomActionButtonsEnabled: StateFlow<Boolean>,
    val errorReport: StateFlow<ErrorReport?>,
    val hints: StateFlow<*>,
    val selectionActions: StateFlow<*>,
    val lessonChallenges: StateFlow<List<LessonChallenge>>,
    val completedGoalIds: StateFlow<Set<String>>,
    val challengesAvailability: StateFlow<LessonChallengesAvailability>,
    val hasLessonChallenges: StateFlow<Boolean>,
    val lessonChallengesProgress: StateFlow<Float>,
    val isLessonInfoVisible: StateFlow<Boolean>,
    val lessonChallengesPopup: StateFlow<List<LessonChallengeUiState>>,
    val dailyCardBackground: StateFlow<Int>,
    val resetDialog: StateFlow<*>,
    val resetProgress: StateFlow<*>,
    val resetError: StateFlow<*>,
    val isResetDone: StateFlow<Boolean>,
)
