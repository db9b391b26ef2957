/*
 * Parcel creator for ChatRealTimeFeedbackUi. It reads the text, then two count-prefixed lists of
 * RangesItemUi, each item read in place by that type's CREATOR.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ChatRealTimeFeedbackUiCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String text = parcel.readString();
        int grammarCount = parcel.readInt();
        // These lists have no presence flag, so they are never null after reading. A count of 0
        // gives an empty list.
        ArrayList grammarRanges = new ArrayList(grammarCount);
        for (int i = 0; i != grammarCount; i++) {
            grammarRanges.add(ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi.CREATOR.createFromParcel(parcel));
        }
        // The second count comes right after the first list's items, so the first loop must
        // consume exactly grammarCount entries.
        int pronunciationCount = parcel.readInt();
        ArrayList pronunciationRanges = new ArrayList(pronunciationCount);
        for (int j = 0; j != pronunciationCount; j++) {
            pronunciationRanges.add(ChatReceiveMessageUI.ChatRealTimeFeedbackUi.RangesItemUi.CREATOR.createFromParcel(parcel));
        }
        return new ChatReceiveMessageUI.ChatRealTimeFeedbackUi(text, grammarRanges, pronunciationRanges);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ChatReceiveMessageUI.ChatRealTimeFeedbackUi[i];
    }
}
