/*
 * Restores the single LessonChallengeContentUi.Empty instance from a parcel holding one int.
 */
package com.rentavo.presentation.parcelable.lessonchallenge;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is read and discarded only to consume what was written; the shared INSTANCE is
        // returned, not a new object.
        parcel.readInt();
        return LessonChallengeContentUi.Empty.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LessonChallengeContentUi.Empty[size];
    }
}
