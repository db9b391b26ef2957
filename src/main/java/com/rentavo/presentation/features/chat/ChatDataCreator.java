/*
 * Rebuilds a ChatData from a Parcel by reading eighteen fields in a fixed order; that read order
 * is the format, so any change must be matched wherever ChatData is written. Booleans travel as
 * ints, enums as their names, and optional objects and lists behind an int presence flag.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.ChatType;
import com.rentavo.domain.usecase.lesson.RolePlay;

import java.util.ArrayList;

public final class ChatDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList cachedInitialMessages;
        parcel.getClass();
        // valueOf throws if the stored name is null or no longer matches a ChatType constant.
        ChatType chatType = ChatType.valueOf(parcel.readString());
        String lessonUuid = parcel.readString();
        boolean isNewChat = parcel.readInt() != 0;
        boolean hasDailyWord = parcel.readInt() != 0;
        String chatTitle = parcel.readString();
        ArrayList topics = null;
        // A zero flag means the list was null. Otherwise a count follows, then that many items
        // read with ChatData's class loader. For example, flag 1 and count 2 give a two-item list,
        // while flag 1 and count 0 give an empty one.
        if (parcel.readInt() == 0) {
            cachedInitialMessages = null;
        } else {
            int messageCount = parcel.readInt();
            cachedInitialMessages = new ArrayList(messageCount);
            for (int i = 0; i != messageCount; i++) {
                cachedInitialMessages.add(parcel.readParcelable(ChatData.class.getClassLoader()));
            }
        }
        boolean isReadMode = parcel.readInt() != 0;
        String articleId = parcel.readString();
        String scenarioId = parcel.readString();
        String rentavoRole = parcel.readString();
        String userRole = parcel.readString();
        String scenario = parcel.readString();
        // Gender uses the same guard: 0 gives null, and any other value reads its enum name.
        RolePlay.GenderType gender = parcel.readInt() == 0 ? null : RolePlay.GenderType.valueOf(parcel.readString());
        // Topics, feedback info and the challenge copy are read inline through their CREATORs. No
        // class name precedes them, unlike the readParcelable items above.
        if (parcel.readInt() != 0) {
            int topicCount = parcel.readInt();
            topics = new ArrayList(topicCount);
            for (int j = 0; j != topicCount; j++) {
                topics.add(ChatReceiveMessageUI.TopicUi.CREATOR.createFromParcel(parcel));
            }
        }
        ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi lessonFeedbackInfo = parcel.readInt() == 0 ? null : ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi.CREATOR.createFromParcel(parcel);
        String scenarioType = parcel.readString();
        String translatedMessage = parcel.readString();
        LessonChallengeCopy lessonChallengeCopy = (LessonChallengeCopy) (parcel.readInt() == 0 ? null : LessonChallengeCopy.CREATOR.createFromParcel(parcel));
        return new ChatData(chatType, lessonUuid, isNewChat, hasDailyWord, chatTitle, cachedInitialMessages, isReadMode, articleId, scenarioId, rentavoRole, userRole, scenario, gender, topics, lessonFeedbackInfo, scenarioType, translatedMessage, lessonChallengeCopy);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ChatData[i];
    }
}
