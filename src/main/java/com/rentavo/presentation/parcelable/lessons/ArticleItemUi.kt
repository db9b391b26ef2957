/*
 * Holds the data the UI shows for an article and writes it to and from an Android Parcel by hand,
 * including a nested audio type and a type for each timed word. ArticleItemUi.writeToParcel writes
 * six strings and three string lists, then passes the same Parcel to ArticleItemAudioUi, which
 * writes a count followed by each sync point. Each CREATOR reads the same fields back in the same
 * order, so any writer and its reader must change together. equals and hashCode compare every
 * field by value, and lists come back from a Parcel as immutable lists.
 */
package com.rentavo.presentation.parcelable.lessons

import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList

/**
 * Every property has a default, so ArticleItemUi() builds an item with empty strings, empty lists
 * and audio with an empty URL and no sync points.
 */
class ArticleItemUi(
    val itemId: String = "",
    val title: String = "",
    val text: String = "",
    val imageUrl: String = "",
    val opener: String = "",
    val imageUrlSmall: String = "",
    val englishLevels: ReadOnlyList2<String> = persistentListOf(),
    val interests: ReadOnlyList2<String> = persistentListOf(),
    val extractedTopics: ReadOnlyList2<String> = persistentListOf(),
    val audioInfo: ArticleItemAudioUi = ArticleItemAudioUi("", persistentListOf())
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the format itself. createFromParcel reads by position, so
     * inserting or reordering one write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(imageUrl)
        dest.writeString(opener)
        dest.writeString(imageUrlSmall)
        dest.writeStringList(englishLevels)
        dest.writeStringList(interests)
        dest.writeStringList(extractedTopics)
        // The audio is written inline rather than through writeParcelable, so no class name goes
        // into the Parcel. The reader must call ArticleItemAudioUi.CREATOR directly at the same
        // point.
        audioInfo.writeToParcel(dest, flags)
    }

    /**
     * List properties are compared with !=, which is content equality. Two items read from
     * separate Parcels with the same data are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleItemUi) return false

            if (itemId != other.itemId) return false
            if (title != other.title) return false
            if (text != other.text) return false
            if (imageUrl != other.imageUrl) return false
            if (opener != other.opener) return false
            if (imageUrlSmall != other.imageUrlSmall) return false
            if (englishLevels != other.englishLevels) return false
            if (interests != other.interests) return false
            if (extractedTopics != other.extractedTopics) return false
            if (audioInfo != other.audioInfo) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order, with the factor 31, so equal items hash
     * equally. A field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + opener.hashCode()
        result = 31 * result + imageUrlSmall.hashCode()
        result = 31 * result + englishLevels.hashCode()
        result = 31 * result + interests.hashCode()
        result = 31 * result + extractedTopics.hashCode()
        result = 31 * result + audioInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArticleItemUi(itemId=$itemId, title=$title, text=$text, imageUrl=$imageUrl, opener=$opener, imageUrlSmall=$imageUrlSmall, englishLevels=$englishLevels, interests=$interests, extractedTopics=$extractedTopics, audioInfo=$audioInfo)"
    }

    companion object CREATOR : Parcelable.Creator<ArticleItemUi> {

        /**
         * Each readString()!! throws NullPointerException if the Parcel holds null at that
         * position. createStringArrayList returns an ArrayList, which is converted to match the
         * immutable field type.
         */
        override fun createFromParcel(parcel: Parcel): ArticleItemUi {
            return ArticleItemUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!.toReadOnlyList(),
                parcel.createStringArrayList()!!.toReadOnlyList(),
                parcel.createStringArrayList()!!.toReadOnlyList(),
                ArticleItemAudioUi.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ArticleItemUi?> {
            return arrayOfNulls(size)
        }
    }

    class ArticleItemAudioUi(
        val audioUrl: String,
        val audioSyncPoints: ReadOnlyList2<ArticleItemAudioSyncPointsUi>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(audioUrl)
            // Sync points are written without a list wrapper, so this count tells the reader how
            // many records follow. For example, two points write 2 and then two five-field
            // records.
            dest.writeInt(audioSyncPoints.size)
            audioSyncPoints.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleItemAudioUi) return false

            if (audioUrl != other.audioUrl) return false
            if (audioSyncPoints != other.audioSyncPoints) return false

            return true
        }

        override fun hashCode(): Int {
            var result = audioUrl.hashCode()
            result = 31 * result + audioSyncPoints.hashCode()
            return result
        }

        override fun toString(): String {
            return "ArticleItemAudioUi(audioUrl=$audioUrl, audioSyncPoints=$audioSyncPoints)"
        }

        companion object CREATOR : Parcelable.Creator<ArticleItemAudioUi> {

            override fun createFromParcel(parcel: Parcel): ArticleItemAudioUi {
                val audioUrl = parcel.readString()!!
                val audioSyncPoints = ArrayList<ArticleItemAudioSyncPointsUi>()
                // The count read here drives repeat. A count of 0 yields an empty list, and each
                // pass consumes exactly one sync point record.
                repeat(parcel.readInt()) {
                    audioSyncPoints.add(ArticleItemAudioSyncPointsUi.CREATOR.createFromParcel(parcel))
                }

                return ArticleItemAudioUi(audioUrl, audioSyncPoints.toReadOnlyList())
            }

            override fun newArray(size: Int): Array<ArticleItemAudioUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nothing here checks that endPositionMs is after startPositionMs or that wordStartIndex and
     * wordLength are non-negative. Values are stored as given.
     */
    class ArticleItemAudioSyncPointsUi(
        val startPositionMs: Long,
        val endPositionMs: Long,
        val wordText: String,
        val wordStartIndex: Int,
        val wordLength: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order differs from the constructor order: text, then the two Ints, then the
         * two Longs. The reader follows this write order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(wordText)
            dest.writeInt(wordStartIndex)
            dest.writeInt(wordLength)
            dest.writeLong(startPositionMs)
            dest.writeLong(endPositionMs)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleItemAudioSyncPointsUi) return false

            if (wordText != other.wordText) return false
            if (wordStartIndex != other.wordStartIndex) return false
            if (wordLength != other.wordLength) return false
            if (startPositionMs != other.startPositionMs) return false
            if (endPositionMs != other.endPositionMs) return false

            return true
        }

        /**
         * Long.hashCode folds the high and low 32 bits together, so both positions take part in
         * the hash.
         */
        override fun hashCode(): Int {
            var result = wordText.hashCode()
            result = 31 * result + wordStartIndex.hashCode()
            result = 31 * result + wordLength.hashCode()
            result = 31 * result + startPositionMs.hashCode()
            result = 31 * result + endPositionMs.hashCode()
            return result
        }

        override fun toString(): String {
            return "ArticleItemAudioSyncPointsUi(wordText=$wordText, wordStartIndex=$wordStartIndex, wordLength=$wordLength, startPositionMs=$startPositionMs, endPositionMs=$endPositionMs)"
        }

        companion object CREATOR : Parcelable.Creator<ArticleItemAudioSyncPointsUi> {

            override fun createFromParcel(parcel: Parcel): ArticleItemAudioSyncPointsUi {
                // Read in the same order as writeToParcel writes
                val wordText = parcel.readString()!!
                val wordStartIndex = parcel.readInt()
                val wordLength = parcel.readInt()
                val startPositionMs = parcel.readLong()
                val endPositionMs = parcel.readLong()
                // Arguments are passed by position in constructor order, with startPositionMs
                // first. The locals above must not be swapped.
                return ArticleItemAudioSyncPointsUi(
                    startPositionMs,
                    endPositionMs,
                    wordText,
                    wordStartIndex,
                    wordLength,
                )
            }

            override fun newArray(size: Int): Array<ArticleItemAudioSyncPointsUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
