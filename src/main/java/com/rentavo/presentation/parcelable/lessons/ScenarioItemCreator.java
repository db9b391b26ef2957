/*
 * Rebuilds a ScenarioItem from a Parcel in this order: a string, two LocalizedText values read
 * through their creator, a string, a RolePlay$GenderType read by name, then three more strings.
 */
package com.rentavo.presentation.parcelable.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.domain.usecase.lesson.RolePlay$GenderType;

public final class ScenarioItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // a null one.
        return new ScenarioItem(parcel.readString(), ScenarioItem.LocalizedText.CREATOR.createFromParcel(parcel), ScenarioItem.LocalizedText.CREATOR.createFromParcel(parcel), parcel.readString(), RolePlay$GenderType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScenarioItem[size];
    }
}
