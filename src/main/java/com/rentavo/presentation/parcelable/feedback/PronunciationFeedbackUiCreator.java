/*
 * Rebuilds a PronunciationFeedbackUi from a parcel in this order: text, an audio location, an
 * audio flag, an optional header, then two count-prefixed word lists. Each nested header and word
 * is decoded in place by its own CREATOR, so their bytes must sit exactly where this method reads
 * them.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;

public final class PronunciationFeedbackUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = parcel.readString();
        // The class loader of PronunciationFeedbackUi lets the stored AudioLocationUi subtype be
        // resolved; a location written as null reads back as null.
        AudioLocationUi audioLocationUi = (AudioLocationUi) parcel.readParcelable(PronunciationFeedbackUi.class.getClassLoader());
        boolean isAudio = parcel.readInt() != 0;
        // The header is optional: a leading int of 0 means null, and any other value means the
        // header fields follow.
        PronunciationFeedbackUi.HeaderUi header = (PronunciationFeedbackUi.HeaderUi) (parcel.readInt() == 0 ? null
                : PronunciationFeedbackUi.HeaderUi.CREATOR.createFromParcel(parcel));
        int allWordCount = parcel.readInt();
        ArrayList allWords = new ArrayList<>(allWordCount);
        for (int i = 0; i != allWordCount; i++) {
            allWords.add(PronunciationFeedbackUi.WordUi.CREATOR.createFromParcel(parcel));
        }
        // The mistake words come from a second, separate list, so each entry is a new object even
        // if the same word also appears in the first list.
        int mistakeWordCount = parcel.readInt();
        ArrayList mistakeWords = new ArrayList<>(mistakeWordCount);
        for (int i = 0; i != mistakeWordCount; i++) {
            mistakeWords.add(PronunciationFeedbackUi.WordUi.CREATOR.createFromParcel(parcel));
        }
        return new PronunciationFeedbackUi(text, audioLocationUi, isAudio, header, allWords, mistakeWords);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PronunciationFeedbackUi[size];
    }
}
