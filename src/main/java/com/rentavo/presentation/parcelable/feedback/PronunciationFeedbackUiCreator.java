package com.rentavo.presentation.parcelable.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavo.presentation.parcelable.AudioLocationUi;

import java.util.ArrayList;

public final class PronunciationFeedbackUiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        // The audio location is a nested parcelable resolved with this class's loader, and it may
        // read back as null.
        AudioLocationUi audioLocationUi = (AudioLocationUi) parcel.readParcelable(PronunciationFeedbackUi.class.getClassLoader());
        boolean flag = parcel.readInt() != 0;
        // An int marker comes before the header: 0 means no header, and any other value means the
        // header fields follow.
        PronunciationFeedbackUi.HeaderUi header = (PronunciationFeedbackUi.HeaderUi) (parcel.readInt() == 0 ? null
                : PronunciationFeedbackUi.HeaderUi.CREATOR.createFromParcel(parcel));
        // Two word lists follow, each with its own count and read in this order.
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList<>(count);
        for (int i = 0; i != count; i++) {
            arrayList.add(PronunciationFeedbackUi.WordUi.CREATOR.createFromParcel(parcel));
        }
        int count2 = parcel.readInt();
        ArrayList arrayList2 = new ArrayList<>(count2);
        for (int i = 0; i != count2; i++) {
            arrayList2.add(PronunciationFeedbackUi.WordUi.CREATOR.createFromParcel(parcel));
        }
        return new PronunciationFeedbackUi(readString, audioLocationUi, flag, header, arrayList, arrayList2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PronunciationFeedbackUi[size];
    }
}
