/*
 * Rebuilds a SyllableUi from its text and a count-prefixed list of phones. Each phone is decoded
 * in place by PhoneUi.CREATOR, so phone data must follow the count directly in the parcel.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SyllableUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = parcel.readString();
        // A count of 0 gives an empty phone list; exactly count phones are read, leaving the
        // parcel after the last one.
        int count = parcel.readInt();
        ArrayList phones = new ArrayList<>(count);
        for (int i = 0; i != count; i++) {
            phones.add(PronunciationFeedbackUi.WordUi.SyllableUi.PhoneUi.CREATOR.createFromParcel(parcel));
        }
        return new PronunciationFeedbackUi.WordUi.SyllableUi(text, phones);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PronunciationFeedbackUi.WordUi.SyllableUi[size];
    }
}
