/*
 * Rebuilds a MyProgressUi from a long followed by an int, and supplies typed arrays for the parcel
 * framework.
 */
package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

public final class MyProgressUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.MyProgressUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.MyProgressUi createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the long is read before the int; swapping
        // them would misread both.
        return new ChatReceiveMessageUI.MyProgressUi(parcel.readLong(), parcel.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.MyProgressUi[] newArray(int i) {
        return new ChatReceiveMessageUI.MyProgressUi[i];
    }
}
