/*
 * Rebuilds LessonChallengeContentUi.ExampleWords from one count-prefixed string list read by
 * createStringArrayList, so a list written as null reads back null.
 */
package com.rentavo.presentation.parcelable.lessonchallenge;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExampleWordsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LessonChallengeContentUi.ExampleWords(parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int size) {
        return new LessonChallengeContentUi.ExampleWords[size];
    }
}
