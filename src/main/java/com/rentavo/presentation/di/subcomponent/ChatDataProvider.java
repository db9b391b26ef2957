package com.rentavo.presentation.di.subcomponent;

import com.rentavo.chat.model.ChatType;
import com.rentavo.domain.usecase.lesson.RolePlay$GenderType;
import com.rentavo.presentation.features.chat.ChatData;
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI;
import com.rentavo.presentation.features.chat.LessonChallengeCopy;

import java.util.ArrayList;

import unnamed.ChallengeRef;
import unnamed.ChatData2;
import unnamed.ChatSession;
import unnamed.ChatReceiveMessageMapper;
import unnamed.LessonChallengeCopy2;
import unnamed.Logger;
import unnamed.NonNullHolder;
import unnamed.Provider3;
import dagger.internal.Preconditions;

public final class ChatDataProvider implements Provider3 {
    public final NonNullHolder holder;

    public ChatDataProvider(NonNullHolder nonNullHolder) {
        this.holder = nonNullHolder;
    }

    @Override
    public final Object get() {
        ArrayList list;
        ChatSession nonNullHolder = (ChatSession) this.holder.value;
        // A null holder value throws NullPointerException; only a null chatArgs falls back to the
        // default.
        nonNullHolder.getClass();
        ChatData2 chatData2 = nonNullHolder.getChatArgs();
        ChatData chatData = null;
        if (chatData2 != null) {
            ChatType chatType = chatData2.chatType;
            String str = chatData2.lessonUuid;
            boolean z = chatData2.isNewChat;
            boolean z2 = chatData2.hasDailyWord;
            String str2 = chatData2.chatTitle;
            Iterable list2 = chatData2.cachedInitialMessages;
            // A null source list stays null rather than empty, and messages that toUi maps to null
            // are dropped. Two entries with one unmappable give a list of one.
            if (list2 != null) {
                list = new ArrayList();
                for (Object obj : list2) {
                    ChatReceiveMessageUI ui = ChatReceiveMessageMapper.toUi((ChallengeRef) obj);
                    if (ui != null) {
                        list.add(ui);
                    }
                }
            } else {
                list = null;
            }
            boolean z3 = chatData2.isReadMode;
            String str3 = chatData2.articleId;
            String str4 = chatData2.scenarioId;
            String str5 = chatData2.rentavoRole;
            String str6 = chatData2.userRole;
            String str7 = chatData2.scenario;
            RolePlay$GenderType rolePlay$GenderType = chatData2.gender;
            String str8 = chatData2.scenarioEndlessType;
            LessonChallengeCopy2 lessonChallengeCopy2 = chatData2.lessonChallengeCopy;
            // Copies gender and characterName into the presentation type; a null copy stays null.
            LessonChallengeCopy lessonChallengeCopy = lessonChallengeCopy2 != null ? new LessonChallengeCopy(lessonChallengeCopy2.gender, lessonChallengeCopy2.characterName) : null;
            chatData = new ChatData(chatType, str, z, z2, str2, list, z3, str3, str4, str5, str6, str7, rolePlay$GenderType, str8, lessonChallengeCopy, 90112);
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
