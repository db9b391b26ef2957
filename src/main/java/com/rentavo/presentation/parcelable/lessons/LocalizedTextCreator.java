/*
 * Rebuilds a ScenarioItem.LocalizedText from two strings read in order from a Parcel, and makes
 * typed arrays of it.
 */
package com.rentavo.presentation.parcelable.lessons;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocalizedTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // readString gives null wherever null was written.
        return new ScenarioItem.LocalizedText(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScenarioItem.LocalizedText[size];
    }
}
