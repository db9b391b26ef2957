/*
 * Parcel creator for the Premium state: it reads and discards one int, returns the
 * SubscriptionState.Premium singleton, and newArray gives a Premium array of the requested size.
 */
package com.rentavo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubscriptionStatePremiumCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(final Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return SubscriptionState.Premium.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(final int i) {
        return new SubscriptionState.Premium[i];
    }
}
