/*
 * Rebuilds StudentDailyWordUi.LabelsUi from a single count-prefixed string list read by
 * createStringArrayList, so a list written as null comes back null.
 */
package com.rentavo.presentation.parcelable.dailyword;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelsUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StudentDailyWordUi.LabelsUi(parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int size) {
        return new StudentDailyWordUi.LabelsUi[size];
    }
}
