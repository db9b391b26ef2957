/*
 * Rebuilds an ArticleItemAudioUi from a Parcel by reading the audio URL, then a count, then that
 * many sync points through their own creator. The sync points are then copied into an immutable
 * list.
 */
package com.rentavo.presentation.parcelable.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class ArticleItemAudioCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String audioUrl = parcel.readString();
        // The count prefixes the sync points. Zero gives an empty list, and a negative count makes
        // the ArrayList constructor throw IllegalArgumentException.
        int audioSyncPointsSize = parcel.readInt();
        ArrayList destination = new ArrayList(audioSyncPointsSize);
        int i = 0;
        while (i != audioSyncPointsSize) {
            destination.add(ArticleItemUi.ArticleItemAudioSyncPointsUi.CREATOR.createFromParcel(parcel));
            i++;
        }
        ImmutableList audioSyncPoints = ExtensionsKt.toImmutableList(destination);
        return new ArticleItemUi.ArticleItemAudioUi(audioUrl, audioSyncPoints);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ArticleItemUi.ArticleItemAudioUi[size];
    }
}
