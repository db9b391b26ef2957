/*
 * Carries pronunciation feedback for one phrase across a Parcel as a tree: the top object holds an
 * optional audio location, an optional header and two word lists, each word holds syllables, and
 * each syllable holds phones. Every level writes its plain fields and size-prefixed child lists
 * through the children's own writeToParcel. Each CREATOR reads in the same order and calls the
 * child CREATORs, so the whole tree sits inline in one parcel. Colors travel as enum names and are
 * restored with valueOf. The optional header uses a 1 or 0 presence marker, while audioLocation
 * goes through writeParcelable, which handles null itself.
 */
package com.rentavo.presentation.parcelable.feedback

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor
import com.rentavo.presentation.parcelable.AudioLocationUi

/**
 * allWords and mistakeWords are written as independent lists, so a word that appears in both is
 * written twice and reads back as two separate, equal objects.
 */
data class PronunciationFeedbackUi(
    val text: String,
    val audioLocation: AudioLocationUi?,
    val isAudio: Boolean,
    val header: HeaderUi?,
    val allWords: List<WordUi>,
    val mistakeWords: List<WordUi>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // writeParcelable stores the class name ahead of the data, or a null marker, so the reader
        // at 219 needs a class loader that can resolve AudioLocationUi.
        parcel.writeParcelable(audioLocation, flags)
        parcel.writeInt(if (isAudio) 1 else 0)
        // HeaderUi is written without type information, so the leading 1 or 0 tells the reader
        // whether three header fields follow.
        if (header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Each list size comes before its elements, so allWords of 3 and mistakeWords of 1 produce
        // the sequence 3, three words, 1, one word, and the reader's two loops consume exactly
        // that.
        parcel.writeInt(allWords.size)
        allWords.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(mistakeWords.size)
        mistakeWords.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PronunciationFeedbackUi> {
                override fun createFromParcel(parcel: Parcel): PronunciationFeedbackUi {
                    val text = parcel.readString()!!
                    // Returns null when a null was written at 199.
                    val audioLocation = parcel.readParcelable<AudioLocationUi>(AudioLocationUi::class.java.classLoader)
                    val isAudio = parcel.readInt() == 1
                    val hasHeader = parcel.readInt() == 1
                    // HeaderUi bytes are consumed only when the marker is 1; otherwise the next
                    // int read is the allWords count.
                    val header = if (hasHeader) {
                        HeaderUi.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                    val allWordsCount = parcel.readInt()
                    // buildList returns a read-only List, and a count of 0 yields an empty list.
                    val allWords = buildList {
                        for (index in 0 until allWordsCount) {
                            add(WordUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val mistakeWordsCount = parcel.readInt()
                    val mistakeWords = buildList {
                        for (index in 0 until mistakeWordsCount) {
                            add(WordUi.CREATOR.createFromParcel(parcel))
                        }
                    }
                    return PronunciationFeedbackUi(
                        text,
                        audioLocation,
                        isAudio,
                        header,
                        allWords,
                        mistakeWords,
                    )
                }

                override fun newArray(size: Int): Array<PronunciationFeedbackUi?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * score is passed through as a raw Int with no range check here, and color is stored by its
     * enum name.
     */
    data class HeaderUi(
        val text: String,
        val score: Int,
        val color: FeedbackColor,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(score)
            parcel.writeString(color.name)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<HeaderUi> {
                    override fun createFromParcel(parcel: Parcel): HeaderUi {
                        val text = parcel.readString()!!
                        val score = parcel.readInt()
                        val name = parcel.readString()!!
                        // FeedbackColor.valueOf throws IllegalArgumentException if the stored name
                        // matches no constant.
                        return HeaderUi(text, score, FeedbackColor.valueOf(name))
                    }

                    override fun newArray(size: Int): Array<HeaderUi?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Nothing here checks that audioStartSec is at most audioEndSec or that startIndex is at most
     * endIndex; the values round-trip exactly as given.
     */
    data class WordUi(
        val text: String,
        val score: Int,
        val color: FeedbackColor,
        val audioStartSec: Double,
        val audioEndSec: Double,
        val syllables: List<SyllableUi>,
        val startIndex: Int,
        val endIndex: Int,
        val audioLocation: AudioLocationUi?,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(score)
            parcel.writeString(color.name)
            parcel.writeDouble(audioStartSec)
            parcel.writeDouble(audioEndSec)
            // The syllable count and each syllable's full phone subtree are written before
            // startIndex, so a word's bytes contain the entire nested tree ahead of its indices.
            parcel.writeInt(syllables.size)
            syllables.forEach { it.writeToParcel(parcel, flags) }
            // The reader at 327 depends on this position and can reach the indices only after it
            // has consumed every syllable and phone.
            parcel.writeInt(startIndex)
            parcel.writeInt(endIndex)
            // Per-word audio location, which may be null and is handled by writeParcelable in the
            // same way as the top-level one.
            parcel.writeParcelable(audioLocation, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<WordUi> {
                    override fun createFromParcel(parcel: Parcel): WordUi {
                        val text = parcel.readString()!!
                        val score = parcel.readInt()
                        val colorName = parcel.readString()!!
                        val color = FeedbackColor.valueOf(colorName)
                        val audioStartSec = parcel.readDouble()
                        val audioEndSec = parcel.readDouble()
                        val syllablesSize = parcel.readInt()
                        val syllables = buildList {
                            // Reads exactly syllablesSize syllables, and each one in turn consumes
                            // its own phone count and phones.
                            for (i in 0 until syllablesSize) {
                                add(SyllableUi.CREATOR.createFromParcel(parcel))
                            }
                        }
                        val startIndex = parcel.readInt()
                        val endIndex = parcel.readInt()
                        val audioLocation = parcel.readParcelable<AudioLocationUi>(AudioLocationUi::class.java.classLoader)

                        return WordUi(
                            text,
                            score,
                            color,
                            audioStartSec,
                            audioEndSec,
                            syllables,
                            startIndex,
                            endIndex,
                            audioLocation,
                        )
                    }

                    override fun newArray(size: Int): Array<WordUi?> = arrayOfNulls(size)
                }
        }

        data class SyllableUi(
            val text: String,
            val phones: List<PhoneUi>,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                // The phone count is written before the phones, so a syllable with 2 phones writes
                // its text, 2, and then two PhoneUi records.
                parcel.writeInt(phones.size)
                phones.forEach { it.writeToParcel(parcel, flags) }
            }

            companion object {
                @JvmField
                val CREATOR =
                    object : Parcelable.Creator<SyllableUi> {
                        override fun createFromParcel(parcel: Parcel): SyllableUi {
                            val text = parcel.readString()!!
                            val phonesSize = parcel.readInt()
                            val phones = buildList {
                                for (index in 0 until phonesSize) {
                                    add(PhoneUi.CREATOR.createFromParcel(parcel))
                                }
                            }
                            return SyllableUi(text, phones)
                        }

                        override fun newArray(size: Int): Array<SyllableUi?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            /**
             * PhoneUi is the leaf of the tree: it has four fixed fields and no child list, so its
             * record length depends only on its strings.
             */
            data class PhoneUi(
                val text: String,
                val score: Int,
                val color: FeedbackColor,
                val feedback: String,
            ) : Parcelable {
                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(text)
                    parcel.writeInt(score)
                    parcel.writeString(color.name)
                    parcel.writeString(feedback)
                }

                companion object {
                    @JvmField
                    val CREATOR =
                        object : Parcelable.Creator<PhoneUi> {
                            override fun createFromParcel(parcel: Parcel): PhoneUi {
                                val text = parcel.readString()!!
                                val score = parcel.readInt()
                                val colorName = parcel.readString()!!
                                // feedback must be non-null on the reading side, and !! throws
                                // NullPointerException if a null was stored.
                                val feedback = parcel.readString()!!
                                return PhoneUi(text, score, FeedbackColor.valueOf(colorName), feedback)
                            }

                            override fun newArray(size: Int): Array<PhoneUi?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }
        }
    }
}
