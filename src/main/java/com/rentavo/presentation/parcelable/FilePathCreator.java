/*
 * Rebuilds an AudioLocationUi.FilePath from a parcel by reading exactly one string, its path.
 */
package com.rentavo.presentation.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilePathCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioLocationUi.FilePath(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioLocationUi.FilePath[size];
    }
}
