/*
 * Parcel creator for the Free state: it reads and discards one int, returns the
 * SubscriptionState.Free singleton, and newArray gives a Free array of the requested size.
 */
package com.rentavo.presentation;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubscriptionStateFreeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(final Parcel parcel) {
        parcel.getClass();
        parcel.readInt();
        return SubscriptionState.Free.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(final int i) {
        return new SubscriptionState.Free[i];
    }
}
