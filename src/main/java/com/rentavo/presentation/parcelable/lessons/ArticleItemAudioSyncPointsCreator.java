/*
 * Rebuilds an ArticleItemAudioSyncPointsUi from a Parcel by reading one string, two ints and two
 * longs in that fixed order.
 */
package com.rentavo.presentation.parcelable.lessons;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArticleItemAudioSyncPointsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String audioText = parcel.readString();
        int textStartIndex = parcel.readInt();
        int textEndIndex = parcel.readInt();
        long audioStartTime = parcel.readLong();
        long audioEndTime = parcel.readLong();
        // The two times are read last but passed first, so the constructor's argument order
        // differs from the Parcel read order.
        return new ArticleItemUi.ArticleItemAudioSyncPointsUi(audioStartTime, audioEndTime, audioText, textStartIndex, textEndIndex);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ArticleItemUi.ArticleItemAudioSyncPointsUi[size];
    }
}
