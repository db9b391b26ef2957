package unnamed;

import com.rentavo.chat.model.ChatCoachmarkType;
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI;
import com.rentavo.presentation.parcelable.AudioLocationMapper;
import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;

public abstract class ChatReceiveMessageMapper {
    /**
     * Maps one received chat item to its UI model by runtime type. Returns null for placeholders,
     * so callers must handle null.
     */
    public static final ChatReceiveMessageUI toUi(ChallengeRef challengeRef) {
        // A null argument throws NullPointerException here rather than reaching the type checks.
        challengeRef.getClass();
        if (challengeRef instanceof RentavoResponse) {
            RentavoResponse rentavoResponse = (RentavoResponse) challengeRef;
            // Audio location and lesson feedback are optional; a null stays null in the UI model
            // instead of failing.
            LessonLevel lessonLevel = rentavoResponse.audioLocation;
            LessonFeedbackInfo feedbackInfo = rentavoResponse.lessonFeedback;
            return new ChatReceiveMessageUI.RentavoResponseUi(rentavoResponse.id, rentavoResponse.position,
                    rentavoResponse.text, rentavoResponse.createdAt, rentavoResponse.duration, rentavoResponse.startIndex,
                    lessonLevel != null ? AudioLocationMapper.toUi(lessonLevel) : null, rentavoResponse.audioUrl,
                    rentavoResponse.isFinal, rentavoResponse.isStreaming, rentavoResponse.hasFeedback,
                    feedbackInfo != null
                            ? new ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi(feedbackInfo.lessonId)
                            : null,
                    rentavoResponse.isLessonEnd, rentavoResponse.showCoachmark, rentavoResponse.isLast);
        }
        if (challengeRef instanceof ChatMessageResponse) {
            ChatMessageResponse chatMessageResponse = (ChatMessageResponse) challengeRef;
            long id = chatMessageResponse.id;
            int position = chatMessageResponse.position;
            String text = chatMessageResponse.text;
            long createdAt = chatMessageResponse.createdAt;
            long duration = chatMessageResponse.duration;
            Integer startIndex = chatMessageResponse.startIndex;
            Integer endIndex = chatMessageResponse.endIndex;
            String audioUrl = chatMessageResponse.audioUrl;
            LessonLevel lessonLevel = chatMessageResponse.audioLocation;
            AudioLocationUi ui = lessonLevel != null ? AudioLocationMapper.toUi(lessonLevel) : null;
            boolean isFinal = chatMessageResponse.isFinal;
            ChatRealTimeFeedback chatRealTimeFeedback = chatMessageResponse.realTimeFeedback;
            ChatReceiveMessageUI.ChatRealTimeFeedbackUi chatRealTimeFeedbackUi;
            if (chatRealTimeFeedback != null) {
                String feedbackText = chatRealTimeFeedback.text;
                Iterable corrections = chatRealTimeFeedback.corrections;
                // sizeOrDefault with 10 as fallback only presizes the list; item order follows the
                // source iteration.
                ArrayList correctionItems = new ArrayList<>(CollectionUtils.sizeOrDefault(corrections, 10));
                // Corrections and improvements are iterated without a null check, so both must be
                // non-null when feedback is present.
                for (FeedbackRangeItem item : (Iterable<FeedbackRangeItem>) corrections) {
                    correctionItems.add(new ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi(item.start,
                            item.end, item.label));
                }
                Iterable improvements = chatRealTimeFeedback.improvements;
                ArrayList improvementItems = new ArrayList<>(CollectionUtils.sizeOrDefault(improvements, 10));
                for (FeedbackRangeItem item : (Iterable<FeedbackRangeItem>) improvements) {
                    improvementItems.add(new ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi(item.start,
                            item.end, item.label));
                }
                chatRealTimeFeedbackUi = new ChatReceiveMessageUI.ChatRealTimeFeedbackUi(feedbackText,
                        correctionItems, improvementItems);
            } else {
                chatRealTimeFeedbackUi = null;
            }
            // microWins has no null check, unlike realTimeFeedback, so it must be non-null; an
            // empty source gives an empty UI list.
            Iterable microWins = chatMessageResponse.microWins;
            ArrayList microWinItems = new ArrayList<>(CollectionUtils.sizeOrDefault(microWins, 10));
            for (ChatMicroWinInfo chatMicroWinInfo : (Iterable<ChatMicroWinInfo>) microWins) {
                microWinItems.add(new ChatReceiveMessageUI.ChatMicroWinInfoUi(chatMicroWinInfo.id,
                        chatMicroWinInfo.title, chatMicroWinInfo.description));
            }
            boolean showMicroWins = chatMessageResponse.showMicroWins;
            ChatCoachmarkType coachmarkType = chatMessageResponse.coachmarkType;
            boolean isEdited = chatMessageResponse.isEdited;
            boolean isLast = chatMessageResponse.isLast;
            return new ChatReceiveMessageUI.MyResponseUi(id, position, text, createdAt, duration, startIndex,
                    endIndex, audioUrl, ui, isFinal, chatRealTimeFeedbackUi, microWinItems, showMicroWins,
                    coachmarkType, isEdited, isLast);
        }
        if (challengeRef instanceof RentavoProgress) {
            RentavoProgress rentavoProgress = (RentavoProgress) challengeRef;
            return new ChatReceiveMessageUI.RentavoProgressUi(rentavoProgress.id, rentavoProgress.position);
        }
        if (challengeRef instanceof MyProgress) {
            MyProgress myProgress = (MyProgress) challengeRef;
            return new ChatReceiveMessageUI.MyProgressUi(myProgress.id, myProgress.position);
        }
        if (challengeRef instanceof TopicSwitched) {
            TopicSwitched topicSwitched = (TopicSwitched) challengeRef;
            ChatTopic topic = topicSwitched.topic;
            // The topic is dereferenced directly and must be non-null.
            ChatReceiveMessageUI.TopicUi topicUi = new ChatReceiveMessageUI.TopicUi(topic.id, topic.title);
            int position = topicSwitched.position;
            long id = topicSwitched.id;
            // Argument order here is position, then id, the reverse of the other UI types;
            // swapping them still compiles only if the types allow it, so keep it.
            return new ChatReceiveMessageUI.TopiSwitchedMessageUi(position, id, topicUi);
        }
        // Placeholders produce no UI item.
        if (challengeRef instanceof ChatMessagePlaceholder) {
            return null;
        }
        // Any other subtype goes to ErrorReporter.unreachable(); if that returns, null is returned
        // as for placeholders.
        ErrorReporter.unreachable();
        return null;
    }
}
