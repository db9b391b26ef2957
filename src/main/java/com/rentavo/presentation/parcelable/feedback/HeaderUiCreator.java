/*
 * Rebuilds a PronunciationFeedbackUi.HeaderUi from a string, an int and a feedback color stored by
 * enum name.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.PronunciationFeedback$FeedbackColor;

public final class HeaderUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are read left to right, so parcel order equals constructor order; an unknown
        // color name makes valueOf throw.
        return new PronunciationFeedbackUi.HeaderUi(parcel.readString(), parcel.readInt(),
                PronunciationFeedback$FeedbackColor.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new PronunciationFeedbackUi.HeaderUi[size];
    }
}
