package unnamed;

import com.rentavo.chat.model.ChatMicroWinInfo;
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI;
import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public abstract class ChatReceiveMessageMapper {
    /**
     * Maps one stored chat row back to its UI model by runtime type, the reverse of
     * ChatData.toModel (the id is the row's creation time, idLocal its message index; a topic
     * switch keeps them the other way round). Returns null for any other row, so callers must
     * handle null.
     */
    public static final ChatReceiveMessageUI toUi(ChallengeRef challengeRef) {
        // A null argument throws NullPointerException here rather than reaching the type checks.
        challengeRef.getClass();
        if (challengeRef instanceof RentavoResponse) {
            RentavoResponse response = (RentavoResponse) challengeRef;
            // Audio location and lesson feedback are optional; a null stays null in the UI model.
            AudioUrl audioUrl = response.getAudioUrl();
            LessonFeedbackInfo feedback = response.getLessonFeedbackInfo();
            return new ChatReceiveMessageUI.RentavoResponseUi(response.getCreatedAtMonotonic(),
                    response.getMessageIndex(), response.getTransactionUniqueId(),
                    response.getElapsedRealtimeReceivedAtClient(), response.getServerTimestamp(), response.getText(),
                    audioUrl != null ? new AudioLocationUi.Url(audioUrl.url) : null, response.getHasAudio(),
                    response.isLastMessage(), response.getCoachMarkType(), response.isInteractive(),
                    feedback != null
                            ? new ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi(feedback.getScoreTitle())
                            : null,
                    response.getWordCount(), response.getDuration(), response.isVoiceError());
        }
        if (challengeRef instanceof ChatMessageResponse) {
            ChatMessageResponse message = (ChatMessageResponse) challengeRef;
            AudioPath audioPath = message.getAudioPath();
            ChatRealTimeFeedback feedback = message.getRealTimeFeedback();
            ChatReceiveMessageUI.ChatRealTimeFeedbackUi feedbackUi = null;
            if (feedback != null) {
                feedbackUi = new ChatReceiveMessageUI.ChatRealTimeFeedbackUi(feedback.getText(),
                        rangesUi(message.getText(), feedback.getGrammarRanges()),
                        rangesUi(message.getText(), feedback.getPronunciationRanges()));
            }
            ArrayList<ChatReceiveMessageUI.ChatMicroWinInfoUi> microWins = new ArrayList<>();
            for (ChatMicroWinInfo win : message.getMicroWins()) {
                microWins.add(new ChatReceiveMessageUI.ChatMicroWinInfoUi(win.getType(), win.getStartIndex(),
                        win.getLength()));
            }
            return new ChatReceiveMessageUI.MyResponseUi(message.getCreatedAtMonotonic(), message.getMessageIndex(),
                    message.getTransactionUniqueId(), message.getElapsedRealtimeReceivedAtClient(),
                    message.getServerTimestamp(), message.getProgress(), message.getStars(), message.getText(),
                    audioPath != null ? new AudioLocationUi.FilePath(audioPath.path) : null, message.getHasAudio(),
                    feedbackUi, microWins, message.getShowMicroWinAnimation(), message.getCoachmarkType(),
                    message.getShowCoachmarkAnimation(), message.getEditModeButtonVisible());
        }
        if (challengeRef instanceof RentavoProgress) {
            return new ChatReceiveMessageUI.RentavoProgressUi(challengeRef.getCreatedAtMonotonic(),
                    challengeRef.getMessageIndex());
        }
        if (challengeRef instanceof MyProgress) {
            return new ChatReceiveMessageUI.MyProgressUi(challengeRef.getCreatedAtMonotonic(),
                    challengeRef.getMessageIndex());
        }
        if (challengeRef instanceof TopicSwitched) {
            TopicSwitched topicSwitched = (TopicSwitched) challengeRef;
            ChatTopic topic = topicSwitched.getTopic();
            // The UI keeps the index in id and the time in idLocal, the reverse of the others.
            return new ChatReceiveMessageUI.TopiSwitchedMessageUi(topicSwitched.getMessageIndex(),
                    topicSwitched.getCreatedAtMonotonic(),
                    new ChatReceiveMessageUI.TopicUi(topic.getId(), topic.getDisplayValue()));
        }
        return null;
    }

    /** A feedback range's UI item carries the message text it covers (the model keeps only the range). */
    private static ArrayList<ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi> rangesUi(String text,
            List<IntRange> ranges) {
        ArrayList<ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi> items = new ArrayList<>();
        for (IntRange range : ranges) {
            int start = Math.max(0, Math.min(range.getFirst(), text.length()));
            int end = Math.max(start, Math.min(range.getLast() + 1, text.length()));
            items.add(new ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi(text.substring(start, end),
                    range.getFirst(), range.getLast()));
        }
        return items;
    }
}
