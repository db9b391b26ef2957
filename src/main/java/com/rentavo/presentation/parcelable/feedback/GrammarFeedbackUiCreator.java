/*
 * Rebuilds a GrammarFeedbackUi from a parcel in a fixed order. The order is two strings, an error
 * category stored by enum name, a count-prefixed list of comments decoded by CommentUi.CREATOR,
 * two more strings, then two flags encoded as ints.
 */
package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.chat.model.GrammarFeedback$ErrorCategory;

import java.util.ArrayList;

public final class GrammarFeedbackUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // valueOf throws for an unknown name and for a null string, so the category must be
        // written as its exact enum name.
        GrammarFeedback$ErrorCategory category = GrammarFeedback$ErrorCategory.valueOf(parcel.readString());
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList<>(count);
        // A count of 0 gives an empty list, and a negative count makes the ArrayList constructor
        // throw before the loop.
        for (int i = 0; i != count; i++) {
            arrayList.add(GrammarFeedbackUi.CommentUi.CREATOR.createFromParcel(parcel));
        }
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        boolean secondFlag = false;
        // Any nonzero int means true; the first flag is read before the second, matching their
        // order in the constructor.
        boolean firstFlag = parcel.readInt() != 0;
        if (parcel.readInt() != 0) {
            secondFlag = true;
        }
        return new GrammarFeedbackUi(readString, readString2, category, arrayList, readString3, readString4,
                firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GrammarFeedbackUi[size];
    }
}
