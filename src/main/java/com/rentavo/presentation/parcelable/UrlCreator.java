/*
 * Rebuilds an AudioLocationUi.Url from a parcel by reading exactly one string, its URL.
 */
package com.rentavo.presentation.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class UrlCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioLocationUi.Url(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioLocationUi.Url[size];
    }
}
