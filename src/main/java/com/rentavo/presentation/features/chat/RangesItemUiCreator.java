/*
 * Parcel creator for RangesItemUi, reading a string then two ints. Java evaluates constructor
 * arguments left to right, so this matches the parcel order.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

public final class RangesItemUiCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi(parcel.readString(), parcel.readInt(), parcel.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi[i];
    }
}
