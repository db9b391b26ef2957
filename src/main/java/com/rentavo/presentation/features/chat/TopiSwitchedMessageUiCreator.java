/*
 * Rebuilds a TopiSwitchedMessageUi from an int and a long, followed by a TopicUi that
 * TopicUi.CREATOR decodes in place.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

public final class TopiSwitchedMessageUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.TopiSwitchedMessageUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.TopiSwitchedMessageUi createFromParcel(Parcel parcel) {
        // Argument order fixes the read order. The topic has no presence flag, so it is always
        // decoded and never null here.
        return new ChatReceiveMessageUI.TopiSwitchedMessageUi(parcel.readInt(), parcel.readLong(), ChatReceiveMessageUI.TopicUi.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.TopiSwitchedMessageUi[] newArray(int i) {
        return new ChatReceiveMessageUI.TopiSwitchedMessageUi[i];
    }
}
