/*
 * Rebuilds a PronunciationFeedbackUi.WordUi from a parcel in a fixed order: a string, an int, a
 * color by enum name, two doubles, a count-prefixed syllable list, two more ints and an audio
 * location. Syllables are decoded in place by SyllableUi.CREATOR, so every field after them
 * depends on that nested reading consuming exactly its own data.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.PronunciationFeedback$FeedbackColor;
import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;

public final class WordUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        PronunciationFeedback$FeedbackColor color = PronunciationFeedback$FeedbackColor.valueOf(parcel.readString());
        double readDouble = parcel.readDouble();
        double readDouble2 = parcel.readDouble();
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList<>(count);
        for (int i = 0; i != count; i++) {
            arrayList.add(PronunciationFeedbackUi.WordUi.SyllableUi.CREATOR.createFromParcel(parcel));
        }
        // The two trailing ints and the audio location are read inside the argument list, left to
        // right, so they follow the syllables in the parcel. An audio location written as null
        // comes back null.
        return new PronunciationFeedbackUi.WordUi(readString, readInt, color, readDouble, readDouble2, arrayList,
                parcel.readInt(), parcel.readInt(),
                (AudioLocationUi) parcel.readParcelable(PronunciationFeedbackUi.WordUi.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PronunciationFeedbackUi.WordUi[size];
    }
}
