package com.rentavo.presentation.parcelable.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.AlertDialog2;
import unnamed.SettingMap;

/**
 * Rebuilds article audio from a parcel: the URL, then a count, then that many sync points.
 */
public final class ArticleItemAudioCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String audioUrl = parcel.readString();
        // A count of zero gives an empty list; a negative count makes the ArrayList constructor
        // throw before the loop runs.
        int audioSyncPointsSize = parcel.readInt();
        ArrayList destination = new ArrayList(audioSyncPointsSize);
        int i = 0;
        while (i != audioSyncPointsSize) {
            destination.add(ArticleItemUi.ArticleItemAudioSyncPointsUi.CREATOR.createFromParcel(parcel));
            i++;
        }
        SettingMap audioSyncPoints = AlertDialog2.toImmutableListCopy(destination);
        return new ArticleItemUi.ArticleItemAudioUi(audioUrl, audioSyncPoints);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ArticleItemUi.ArticleItemAudioUi[size];
    }
}
