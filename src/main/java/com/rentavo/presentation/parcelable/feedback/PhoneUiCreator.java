/*
 * Rebuilds the innermost item of a syllable's phone list from a string, an int, a color stored by
 * enum name and a final string. All four are read in constructor argument order, and valueOf
 * throws on an unknown color name.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.PronunciationFeedback$FeedbackColor;

public final class PhoneUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi(parcel.readString(), parcel.readInt(),
                PronunciationFeedback$FeedbackColor.valueOf(parcel.readString()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi[size];
    }
}
