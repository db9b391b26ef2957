/*
 * Wraps a DailyWordUiState, decoded by its own CREATOR from the current parcel position, into
 * LessonChallengeContentUi.DailyWord, with no extra fields before it.
 */
package com.rentavo.presentation.parcelable.lessonchallenge;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;

public final class DailyWordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LessonChallengeContentUi.DailyWord(DailyWordUiState.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new LessonChallengeContentUi.DailyWord[size];
    }
}
