/*
 * Rebuilds a MyResponseUi by reading every field in one fixed sequence from the parcel. Nested
 * ChatRealTimeFeedbackUi and ChatMicroWinInfoUi values are decoded by their own CREATORs from the
 * same stream. Each nullable value is preceded by an int flag, where zero means null and the value
 * itself is not read.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.ChatCoachmarkType;
import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;

public final class MyResponseUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.MyResponseUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.MyResponseUi createFromParcel(Parcel parcel) {
        ChatReceiveMessageUI.ChatRealTimeFeedbackUi chatRealTimeFeedbackUi;
        long id = parcel.readLong();
        int idLocal = parcel.readInt();
        String transactionUniqueId = parcel.readString();
        long createdAt = parcel.readLong();
        long lastActivity = parcel.readLong();
        Integer stars = null;
        // Flag, then value: 1 followed by 42 gives a progress of 42, while 0 gives null and
        // consumes nothing more for progress.
        Integer progress = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        if (parcel.readInt() != 0) {
            stars = Integer.valueOf(parcel.readInt());
        }
        String text = parcel.readString();
        // The class loader lets the nested AudioLocationUi class be resolved.
        AudioLocationUi audioLocationUi = (AudioLocationUi) parcel.readParcelable(ChatReceiveMessageUI.MyResponseUi.class.getClassLoader());
        boolean isAudio = parcel.readInt() != 0;
        if (parcel.readInt() != 0) {
            chatRealTimeFeedbackUi = ChatReceiveMessageUI.ChatRealTimeFeedbackUi.CREATOR.createFromParcel(parcel);
        } else {
            chatRealTimeFeedbackUi = null;
        }
        int microWinCount = parcel.readInt();
        // The list is prefixed with its count, and each pass consumes one micro-win. A negative
        // count makes the ArrayList constructor throw.
        ArrayList microWins = new ArrayList(microWinCount);
        int i = 0;
        while (i != microWinCount) {
            microWins.add(ChatReceiveMessageUI.ChatMicroWinInfoUi.CREATOR.createFromParcel(parcel));
            i++;
        }
        // The remaining reads happen in argument order: a boolean, a flagged coachmark name turned
        // into an enum by valueOf (which throws on an unknown name), then two more booleans.
        return new ChatReceiveMessageUI.MyResponseUi(id, idLocal, transactionUniqueId, createdAt, lastActivity, progress, stars, text, audioLocationUi, isAudio, chatRealTimeFeedbackUi, microWins, parcel.readInt() != 0, parcel.readInt() == 0 ? null : ChatCoachmarkType.valueOf(parcel.readString()), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.MyResponseUi[] newArray(int i) {
        return new ChatReceiveMessageUI.MyResponseUi[i];
    }
}
