/*
 * Rebuilds LessonChallengeContentUi.ExampleMessages from a count-prefixed list. Each message is
 * decoded in place by ExampleMessageUi.CREATOR, so all the message data follows the count
 * directly.
 */
package com.rentavo.presentation.parcelable.lessonchallenge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ExampleMessagesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A count of 0 yields an empty list; exactly count messages are read.
        int count = parcel.readInt();
        ArrayList messages = new ArrayList<>(count);
        for (int i = 0; i != count; i++) {
            messages.add(ExampleMessageUi.CREATOR.createFromParcel(parcel));
        }
        return new LessonChallengeContentUi.ExampleMessages(messages);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LessonChallengeContentUi.ExampleMessages[size];
    }
}
