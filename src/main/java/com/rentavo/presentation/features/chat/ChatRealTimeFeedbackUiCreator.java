package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads two count-prefixed range lists, in the order they were written. Neither list can be null.
 */
public final class ChatRealTimeFeedbackUiCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i != readInt; i++) {
            arrayList.add(ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi.CREATOR.createFromParcel(parcel));
        }
        // The second count comes right after the first list's items, so the first loop must
        // consume exactly readInt entries.
        int readInt2 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt2);
        for (int i2 = 0; i2 != readInt2; i2++) {
            arrayList2.add(ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi.CREATOR.createFromParcel(parcel));
        }
        return new ChatReceiveMessageUI.ChatRealTimeFeedbackUi(readString, arrayList, arrayList2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ChatReceiveMessageUI.ChatRealTimeFeedbackUi[i];
    }
}
