/*
 * Reconstructs a RentavoResponseUi in two stages: fixed fields first, then flagged optional ones.
 * Any lesson feedback is decoded inline by LessonFeedbackInfoUi.CREATOR from the same stream. The
 * trailing Integer, Float and Boolean are read inside the constructor call itself.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.ChatCoachmarkType;
import com.rentavo.presentation.parcelable.AudioLocationUi;

/**
 * Rebuilds a RentavoResponseUi. Every read must follow the exact write order, because a parcel has
 * no field names and one step out of place shifts every later value.
 */
public final class RentavoResponseUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.RentavoResponseUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.RentavoResponseUi createFromParcel(Parcel parcel) {
        ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi lessonFeedback;
        long id = parcel.readLong();
        int idLocal = parcel.readInt();
        String transactionUniqueId = parcel.readString();
        long createdAt = parcel.readLong();
        long lastActivity = parcel.readLong();
        String text = parcel.readString();
        AudioLocationUi audioLocationUi = (AudioLocationUi) parcel.readParcelable(ChatReceiveMessageUI.RentavoResponseUi.class.getClassLoader());
        boolean isAudio = parcel.readInt() != 0;
        boolean rentavoCloser = parcel.readInt() != 0;
        // A zero flag leaves the coachmark null and reads no name. Otherwise the string must match
        // a ChatCoachmarkType constant, or valueOf throws.
        ChatCoachmarkType coachmarkType = parcel.readInt() == 0 ? null : ChatCoachmarkType.valueOf(parcel.readString());
        boolean showCoachmarkAnimation = parcel.readInt() != 0;
        // Lesson feedback exists only when its flag is non-zero. In that case its one string is
        // the next value in the parcel.
        if (parcel.readInt() == 0) {
            lessonFeedback = null;
        } else {
            lessonFeedback = ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi.CREATOR.createFromParcel(parcel);
        }
        // Arguments are evaluated left to right, so the optional values arrive as Integer, then
        // Float, then Boolean. The Boolean is itself stored as an int: flag 1 then 0 gives
        // Boolean.FALSE, and flag 0 gives null.
        return new ChatReceiveMessageUI.RentavoResponseUi(id, idLocal, transactionUniqueId, createdAt, lastActivity, text, audioLocationUi, isAudio, rentavoCloser, coachmarkType, showCoachmarkAnimation, lessonFeedback, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.RentavoResponseUi[] newArray(int i) {
        return new ChatReceiveMessageUI.RentavoResponseUi[i];
    }
}
