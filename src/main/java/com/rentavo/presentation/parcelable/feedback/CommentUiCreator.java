/*
 * Rebuilds a GrammarFeedbackUi.CommentUi from a parcel holding two ints followed by three strings.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Both indices are read before any string, although the constructor takes them between
        // strings. The writer must therefore put start and end first, then the three strings in
        // argument order.
        int startIndex = parcel.readInt();
        int endIndex = parcel.readInt();
        return new GrammarFeedbackUi.CommentUi(parcel.readString(), startIndex, parcel.readString(), endIndex,
                parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new GrammarFeedbackUi.CommentUi[size];
    }
}
