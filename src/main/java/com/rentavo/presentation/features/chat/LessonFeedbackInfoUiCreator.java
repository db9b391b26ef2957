/*
 * Rebuilds a LessonFeedbackInfoUi from a single string and supplies typed arrays.
 * RentavoResponseUiCreator calls createFromParcel directly once it has seen a non-zero presence
 * flag, so this string is read from the middle of that parcel.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

public final class LessonFeedbackInfoUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi createFromParcel(Parcel parcel) {
        // Whatever string was written, including null, is passed through unchanged.
        return new ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi[] newArray(int i) {
        return new ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi[i];
    }
}
