package com.rentavo.presentation.features.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RentavoProgressUi. The long must be read before the int, matching the order the fields
 * were written.
 */
public final class RentavoProgressUiCreator implements Parcelable.Creator<ChatReceiveMessageUI.RentavoProgressUi> {
    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.RentavoProgressUi createFromParcel(Parcel parcel) {
        return new ChatReceiveMessageUI.RentavoProgressUi(parcel.readLong(), parcel.readInt());
    }

    @Override // android.os.Parcelable.Creator
    public final ChatReceiveMessageUI.RentavoProgressUi[] newArray(int i) {
        return new ChatReceiveMessageUI.RentavoProgressUi[i];
    }
}
