/*
 * Rebuilds an ArticleItemUi from a Parcel: six strings, then three string lists made immutable,
 * then the nested audio object.
 */
package com.rentavo.presentation.parcelable.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.collections.immutable.ExtensionsKt;

public final class ArticleItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, so this argument order is the Parcel read order.
        // Swapping any two arguments shifts every later field.
        return new ArticleItemUi(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ExtensionsKt.toImmutableList(parcel.createStringArrayList()), ExtensionsKt.toImmutableList(parcel.createStringArrayList()), ExtensionsKt.toImmutableList(parcel.createStringArrayList()), ArticleItemUi.ArticleItemAudioUi.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new ArticleItemUi[size];
    }
}
