package com.rentavo.presentation.di.subcomponent;

import com.rentavo.presentation.features.chat.ChatData;
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI;
import com.rentavo.presentation.features.chat.LessonChallengeCopy;

import java.util.ArrayList;

import javax.inject.Provider;

import unnamed.ChallengeRef;
import unnamed.ChatData2;
import unnamed.ChatSession;
import unnamed.ChatReceiveMessageMapper;
import unnamed.Logger;
import dagger.internal.Preconditions;

/**
 * The chat screen's argument (DependencyFactory #4's first input): the chat the navigation
 * arguments holder (ChatSession) holds, as the screen's ChatData, or ChatData.DEFAULT when it was
 * lost.
 */
public final class ChatDataProvider implements Provider<Object> {
    /** The chat navigation arguments holder's instance provider. */
    public final Provider holder;

    public ChatDataProvider(Provider holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        ArrayList list;
        ChatSession nonNullHolder = (ChatSession) this.holder.get();
        // A null holder value throws NullPointerException; only a null chatArgs falls back to the
        // default.
        nonNullHolder.getClass();
        ChatData2 chatData2 = nonNullHolder.getChatArgs();
        ChatData chatData = null;
        if (chatData2 != null) {
            Iterable<ChallengeRef> rows = chatData2.getCachedInitialMessages();
            // A null source list stays null rather than empty, and rows that toUi maps to null
            // are dropped. Two entries with one unmappable give a list of one.
            if (rows != null) {
                list = new ArrayList();
                for (ChallengeRef row : rows) {
                    ChatReceiveMessageUI ui = ChatReceiveMessageMapper.toUi(row);
                    if (ui != null) {
                        list.add(ui);
                    }
                }
            } else {
                list = null;
            }
            unnamed.LessonChallengeCopy copy = chatData2.getLessonChallengeCopy();
            // Copies gender and characterName into the presentation type; a null copy stays null.
            LessonChallengeCopy lessonChallengeCopy = copy != null ? new LessonChallengeCopy(copy.getGender(), copy.getCharacterName()) : null;
            // Topics, lesson feedback and the translated message keep their null defaults.
            chatData = new ChatData(chatData2.getChatType(), chatData2.getLessonUuid(), chatData2.isNewChat(),
                    chatData2.getHasDailyWord(), chatData2.getChatTitle(), list, chatData2.isReadMode(),
                    chatData2.getArticleId(), chatData2.getScenarioId(), chatData2.getRentavoRole(),
                    chatData2.getUserRole(), chatData2.getScenario(), chatData2.getGender(), null, null,
                    chatData2.getScenarioEndlessType(), null, lessonChallengeCopy);
        }
        // Logging happens before the fallback so lost args are still reported when the chat
        // continues.
        if (chatData == null) {
            Logger.INSTANCE.e(new MissingChatNavArgumentsException("ChatData wasn't set in ChatNavArgumentsHolder before moving to ChatFragment or it was cleared due to process recreation."));
        }
        if (chatData == null) {
            chatData = ChatData.DEFAULT;
        }
        Preconditions.checkNotNullFromProvides(chatData);
        return chatData;
    }
}
