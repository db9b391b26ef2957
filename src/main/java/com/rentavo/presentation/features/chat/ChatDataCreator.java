package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.ChatType;
import com.rentavo.domain.usecase.lesson.RolePlay;

import java.util.ArrayList;

/**
 * Rebuilds ChatData from a Parcel. Every read must match the write order exactly, or all later
 * fields are misread.
 */
public final class ChatDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        parcel.getClass();
        // valueOf throws if the stored name is null or is not a ChatType constant.
        ChatType valueOf = ChatType.valueOf(parcel.readString());
        String readString = parcel.readString();
        // Booleans are stored as ints, and any nonzero value reads as true.
        boolean readBoolean = parcel.readInt() != 0;
        boolean readBoolean2 = parcel.readInt() != 0;
        String readString2 = parcel.readString();
        ArrayList arrayList2 = null;
        // A leading 0 marks a null list. Otherwise a count follows, then that many items. The
        // gender, topics, feedback and challenge-copy fields use the same 0-means-null flag.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(parcel.readParcelable(ChatData.class.getClassLoader()));
            }
        }
        boolean readBoolean3 = parcel.readInt() != 0;
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        String readString6 = parcel.readString();
        String readString7 = parcel.readString();
        RolePlay.GenderType valueOf2 = parcel.readInt() == 0 ? null : RolePlay.GenderType.valueOf(parcel.readString());
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList2.add(ChatReceiveMessageUI.TopicUi.CREATOR.createFromParcel(parcel));
            }
        }
        ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi createFromParcel = (ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi) (parcel.readInt() == 0 ? null : ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi.CREATOR.createFromParcel(parcel));
        String readString8 = parcel.readString();
        String readString9 = parcel.readString();
        LessonChallengeCopy createFromParcel2 = (LessonChallengeCopy) (parcel.readInt() == 0 ? null : LessonChallengeCopy.CREATOR.createFromParcel(parcel));
        return new ChatData(valueOf, readString, readBoolean, readBoolean2, readString2, arrayList, readBoolean3, readString3, readString4, readString5, readString6, readString7, valueOf2, arrayList2, createFromParcel, readString8, readString9, createFromParcel2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ChatData[i];
    }
}
