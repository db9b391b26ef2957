package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.ChatCoachmarkType;
import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;

/**
 * Rebuilds a MyResponseUi. Every read must follow the exact write order, including the presence
 * flags placed before each nullable field.
 */
public final class MyResponseUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.MyResponseUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.MyResponseUi createFromParcel(Parcel parcel) {
        ChatReceiveMessageUI.ChatRealTimeFeedbackUi chatRealTimeFeedbackUi;
        long readLong = parcel.readLong();
        int readInt = parcel.readInt();
        String readString = parcel.readString();
        long readLong2 = parcel.readLong();
        long readLong3 = parcel.readLong();
        Integer num = null;
        // Two optional ints come next, each with its own flag. A zero flag leaves the value null
        // and reads no payload.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        if (parcel.readInt() != 0) {
            num = Integer.valueOf(parcel.readInt());
        }
        String readString2 = parcel.readString();
        AudioLocationUi audioLocationUi = (AudioLocationUi) parcel.readParcelable(ChatReceiveMessageUI.MyResponseUi.class.getClassLoader());
        boolean z = parcel.readInt() != 0;
        if (parcel.readInt() != 0) {
            chatRealTimeFeedbackUi = (ChatReceiveMessageUI.ChatRealTimeFeedbackUi) ChatReceiveMessageUI.ChatRealTimeFeedbackUi.CREATOR.createFromParcel(parcel);
        } else {
            chatRealTimeFeedbackUi = null;
        }
        // The micro-win list is count-prefixed. The count sizes the ArrayList and the loop reads
        // exactly that many entries; a count of zero yields an empty list, never null.
        int readInt2 = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt2);
        int i = 0;
        while (i != readInt2) {
            arrayList.add(ChatReceiveMessageUI.ChatMicroWinInfoUi.CREATOR.createFromParcel(parcel));
            i++;
        }
        // The remaining fields are read inside the argument list, left to right. The coachmark has
        // a presence flag and a name, while the booleans are plain ints where non-zero means true.
        return new ChatReceiveMessageUI.MyResponseUi(readLong, readInt, readString, readLong2, readLong3, valueOf, num, readString2, audioLocationUi, z, chatRealTimeFeedbackUi, arrayList, parcel.readInt() != 0, parcel.readInt() == 0 ? null : ChatCoachmarkType.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.MyResponseUi[] newArray(int i) {
        return new ChatReceiveMessageUI.MyResponseUi[i];
    }
}
