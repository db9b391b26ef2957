/*
 * Rebuilds a TopicUi from two consecutive strings. TopiSwitchedMessageUiCreator calls it
 * mid-parcel, so it must consume exactly those two strings.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

public final class TopicUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.TopicUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.TopicUi createFromParcel(Parcel parcel) {
        return new ChatReceiveMessageUI.TopicUi(parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.TopicUi[] newArray(int i) {
        return new ChatReceiveMessageUI.TopicUi[i];
    }
}
