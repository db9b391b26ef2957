/*
 * Holds the Parcelable UI models for chat list items: the user's and Rentavo's responses, two
 * progress items, a topic-switch item, and the value types nested inside them. Each type writes
 * its own fields to a Parcel in writeToParcel, and its CREATOR reads them back in exactly the same
 * order, because a Parcel stores no field names. A nullable value is written as an int flag (1
 * present, 0 absent) followed by the value, a Boolean as 1 or 0, an enum as its name, and a list
 * as a count followed by each element. Nested feedback, micro-win, range and topic objects are
 * written inline by their own writeToParcel and read by their CREATOR, so the outer and inner
 * formats must change together.
 */
package com.rentavo.presentation.features.chat

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat.model.ChatCoachmarkType
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.presentation.parcelable.AudioLocationUi

/**
 * Common Parcelable base for chat list items; it declares nothing itself, so each subclass
 * supplies its own describeContents, writeToParcel and CREATOR.
 */
abstract class ChatReceiveMessageUI : Parcelable {

    /**
     * The user's message. Besides ids and timestamps it carries optional progress and stars, text
     * or audio, optional real-time feedback, a list of micro wins and coachmark flags, all encoded
     * by hand below.
     */
    data class MyResponseUi(
        val id: Long,
        val idLocal: Int,
        val transactionUniqueId: String,
        val createdAt: Long,
        val lastActivity: Long,
        val progress: Int?,
        val stars: Int?,
        val text: String,
        val audio: AudioLocationUi?,
        val isAudio: Boolean,
        val chatRealTimeFeedback: ChatRealTimeFeedbackUi?,
        val microWins: ArrayList<ChatMicroWinInfoUi>,
        val showMicroWinAnimation: Boolean,
        val coachmarkType: ChatCoachmarkType?,
        val showCoachmarkAnimation: Boolean,
        val editModeButtonVisible: Boolean,
    ) : ChatReceiveMessageUI() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Replaces the generated data-class toString so that idLocal comes first; a new
         * constructor property will not show here unless it is added by hand.
         */
        override fun toString(): String {
            return "MyResponseUi(idLocal=$idLocal, id=$id, transactionUniqueId=$transactionUniqueId, " +
                "createdAt=$createdAt, lastActivity=$lastActivity, progress=$progress, stars=$stars, " +
                "text=$text, audio=$audio, isAudio=$isAudio, chatRealTimeFeedback=$chatRealTimeFeedback, " +
                "microWins=$microWins, showMicroWinAnimation=$showMicroWinAnimation, " +
                "coachmarkType=$coachmarkType, showCoachmarkAnimation=$showCoachmarkAnimation, " +
                "editModeButtonVisible=$editModeButtonVisible)"
        }

        /**
         * The write order is the read order in CREATOR.createFromParcel; swapping, adding or
         * removing any write without the matching read shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(id)
                writeInt(idLocal)
                writeString(transactionUniqueId)
                writeLong(createdAt)
                writeLong(lastActivity)

                // Presence flag before the value: progress = 40 writes 1 then 40, and null writes
                // only 0, so the reader consumes one int or two.
                progress?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)

                stars?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)

                writeString(text)
                // writeParcelable records the class name and contents, or a null marker, so a null
                // audio needs no separate flag here.
                writeParcelable(audio, flags)
                writeInt(if (isAudio) 1 else 0)

                // The feedback is written inline by its own writeToParcel with no class name, so
                // the reader must call ChatRealTimeFeedbackUi.CREATOR directly after seeing the
                // flag.
                chatRealTimeFeedback?.let {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                } ?: writeInt(0)

                // Count first, then each item: two micro wins write 2 followed by two encoded
                // items, and an empty list writes only 0.
                writeInt(microWins.size)
                microWins.forEach {
                    it.writeToParcel(this, flags)
                }

                writeInt(if (showMicroWinAnimation) 1 else 0)

                // The enum is stored by name, so renaming a constant makes parcels holding the old
                // name fail when read, while reordering constants has no effect.
                coachmarkType?.let {
                    writeInt(1)
                    writeString(it.name)
                } ?: writeInt(0)

                writeInt(if (showCoachmarkAnimation) 1 else 0)
                writeInt(if (editModeButtonVisible) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<MyResponseUi> {
            /**
             * Returns null for a null parcel; otherwise reads the fields in write order. A null
             * string for transactionUniqueId or text becomes "" to fit the non-null properties.
             */
            override fun createFromParcel(parcel: Parcel?): MyResponseUi? {
                with(parcel) {
                    if (this == null) return null
                    val id = readLong()
                    val idLocal = readInt()
                    val transactionUniqueId = readString() ?: ""
                    val createdAt = readLong()
                    val lastActivity = readLong()
                    // The flag is read first and the value only when it is 1, which mirrors the
                    // one-or-two-int encoding in writeToParcel.
                    val progress = if (readInt() == 1) readInt() else null
                    val stars = if (readInt() == 1) readInt() else null
                    val text = readString() ?: ""
                    // The class loader of AudioLocationUi is passed so the class name written by
                    // writeParcelable can be resolved; a written null comes back as null.
                    val audio: AudioLocationUi? = readParcelable(
                        AudioLocationUi::class.java.classLoader
                    )
                    val isAudio = readInt() == 1

                    // Reads the same inline encoding ChatRealTimeFeedbackUi.writeToParcel
                    // produced, continuing from the current position in this parcel.
                    val chatRealTimeFeedback = if (readInt() == 1) {
                        ChatRealTimeFeedbackUi.CREATOR.createFromParcel(this)
                    } else null

                    val microWins = arrayListOf<ChatMicroWinInfoUi>()
                    val microWinsSize = readInt()

                    // The loop runs exactly the written count. The creator returns null only for a
                    // null parcel, so with this non-null parcel the !! always holds.
                    repeat(microWinsSize) {
                        microWins.add(ChatMicroWinInfoUi.CREATOR.createFromParcel(this)!!)
                    }

                    val showMicroWinAnimation = readInt() == 1

                    val coachmarkType = if (readInt() == 1) {
                        // valueOf throws IllegalArgumentException for a name with no matching
                        // constant, including the fallback used when the string is null.
                        ChatCoachmarkType.valueOf(readString() ?: "")
                    } else null

                    val showCoachmarkAnimation = readInt() == 1
                    val editModeButtonVisible = readInt() == 1

                    return MyResponseUi(
                        id = id,
                        idLocal = idLocal,
                        transactionUniqueId = transactionUniqueId,
                        createdAt = createdAt,
                        lastActivity = lastActivity,
                        progress = progress,
                        stars = stars,
                        text = text,
                        audio = audio,
                        isAudio = isAudio,
                        chatRealTimeFeedback = chatRealTimeFeedback,
                        microWins = microWins,
                        showMicroWinAnimation = showMicroWinAnimation,
                        coachmarkType = coachmarkType,
                        showCoachmarkAnimation = showCoachmarkAnimation,
                        editModeButtonVisible = editModeButtonVisible
                    )
                }
            }

            /**
             * Required by Parcelable.Creator; returns an array of the requested size with every
             * slot null.
             */
            override fun newArray(size: Int): Array<MyResponseUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A response from Rentavo. Unlike MyResponseUi, transactionUniqueId is nullable, and it adds a
     * closer flag, optional lesson feedback, word count, TTS duration and voice error.
     */
    data class RentavoResponseUi(
        val id: Long,
        val idLocal: Int,
        val transactionUniqueId: String?,
        val createdAt: Long,
        val lastActivity: Long,
        val text: String,
        val audio: AudioLocationUi?,
        val isAudio: Boolean,
        val rentavoCloser: Boolean,
        val coachmarkType: ChatCoachmarkType?,
        val showCoachmarkAnimation: Boolean,
        val lessonFeedback: LessonFeedbackInfoUi?,
        val textWordsCount: Int?,
        val ttsDuration: Float?,
        val voiceError: Boolean?
    ) : ChatReceiveMessageUI(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "RentavoResponseUi(idLocal=$idLocal, id=$id, transactionUniqueId=$transactionUniqueId, " +
                "createdAt=$createdAt, lastActivity=$lastActivity, text=$text, audio=$audio, " +
                "isAudio=$isAudio, rentavoCloser=$rentavoCloser, coachmarkType=$coachmarkType, " +
                "showCoachmarkAnimation=$showCoachmarkAnimation, lessonFeedback=$lessonFeedback, " +
                "textWordsCount=$textWordsCount, ttsDuration=$ttsDuration, voiceError=$voiceError)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(id)
                writeInt(idLocal)
                // writeString accepts null and readString returns it, so this nullable id needs no
                // flag; the reader keeps the null instead of substituting "".
                writeString(transactionUniqueId)
                writeLong(createdAt)
                writeLong(lastActivity)
                writeString(text)
                writeParcelable(audio, flags)
                writeInt(if (isAudio) 1 else 0)
                writeInt(if (rentavoCloser) 1 else 0)
                coachmarkType?.let {
                    writeInt(1)
                    writeString(it.name)
                } ?: writeInt(0)
                writeInt(if (showCoachmarkAnimation) 1 else 0)

                // Only scoreTitle is written after the flag. Because scoreTitle may itself be
                // null, a feedback with a null title writes 1 and a null string, and it reads back
                // as LessonFeedbackInfoUi(null) rather than null.
                lessonFeedback?.let {
                    writeInt(1)
                    writeString(it.scoreTitle)
                } ?: writeInt(0)

                textWordsCount?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)

                // Same flag scheme with a float payload: 1.5f writes 1 then 1.5f, and null writes
                // 0.
                ttsDuration?.let {
                    writeInt(1)
                    writeFloat(it)
                } ?: writeInt(0)

                // A nullable Boolean takes two ints when present: false writes 1 then 0, true
                // writes 1 then 1, and null writes a single 0.
                voiceError?.let {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                } ?: writeInt(0)
            }
        }

        /**
         * Also Parcelable on its own, but when embedded in RentavoResponseUi it is encoded inline by
         * the outer class.
         */
        data class LessonFeedbackInfoUi(val scoreTitle: String?) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The standalone format is just the string with no flag, which is the same data the
             * outer class writes after its own flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) { writeString(scoreTitle) }
            }

            companion object CREATOR : Parcelable.Creator<LessonFeedbackInfoUi> {
                override fun createFromParcel(parcel: Parcel?): LessonFeedbackInfoUi? {
                    with(parcel) {
                        if (this == null) return null
                        val scoreTitle = readString()

                        return LessonFeedbackInfoUi(scoreTitle)
                    }
                }

                override fun newArray(size: Int): Array<LessonFeedbackInfoUi?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<RentavoResponseUi> {
            /**
             * Returns null for a null parcel; otherwise reads the fields in the order
             * writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel?): RentavoResponseUi? {
                with(parcel) {
                    if (this == null) return null
                    val id = readLong()
                    val idLocal = readInt()
                    val transactionUniqueId = readString()
                    val createdAt = readLong()
                    val lastActivity = readLong()
                    val text = readString() ?: ""
                    val audio: AudioLocationUi? = readParcelable(
                        AudioLocationUi::class.java.classLoader
                    )
                    val isAudio = readInt() == 1
                    val rentavoCloser = readInt() == 1

                    val coachmarkType = if (readInt() == 1) {
                        ChatCoachmarkType.valueOf(readString() ?: "")
                    } else null

                    val showCoachmarkAnimation = readInt() == 1

                    // Reads scoreTitle directly instead of calling LessonFeedbackInfoUi.CREATOR;
                    // the result is the same because that creator also reads one string.
                    val lessonFeedback: LessonFeedbackInfoUi? = if (readInt() == 1) {
                        val scoreTitle = readString()
                        LessonFeedbackInfoUi(scoreTitle = scoreTitle)
                    } else null

                    val textWordCount =  if (readInt() == 1) readInt() else null

                    val ttsDuration = if (readInt() == 1) readFloat() else null

                    // The first int says whether a value follows, and the second int is the value:
                    // 1,0 gives false, 1,1 gives true, and 0 gives null.
                    val voiceError = if (readInt() == 1) readInt() == 1 else null

                    // Named arguments make the order here independent of the read order, so
                    // isAudio before audio has no effect.
                    return RentavoResponseUi(
                        id = id,
                        idLocal = idLocal,
                        transactionUniqueId = transactionUniqueId,
                        createdAt = createdAt,
                        lastActivity = lastActivity,
                        text = text,
                        isAudio = isAudio,
                        audio = audio,
                        rentavoCloser = rentavoCloser,
                        coachmarkType = coachmarkType,
                        showCoachmarkAnimation = showCoachmarkAnimation,
                        lessonFeedback = lessonFeedback,
                        textWordsCount = textWordCount,
                        ttsDuration = ttsDuration,
                        voiceError = voiceError
                    )
                }
            }

            override fun newArray(size: Int): Array<RentavoResponseUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only id and idLocal, written as a long and then an int.
     */
    data class RentavoProgressUi(
        val id: Long,
        val idLocal: Int,
    ) : ChatReceiveMessageUI() {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "RentavoProgressUi(idLocal=$idLocal, id=$id)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(id)
                writeInt(idLocal)
            }
        }

        companion object CREATOR : Parcelable.Creator<RentavoProgressUi> {
            override fun createFromParcel(parcel: Parcel?): RentavoProgressUi? {
                parcel?.let {
                    // Kotlin evaluates the arguments left to right, so readLong runs before
                    // readInt, matching the write order.
                    return RentavoProgressUi(it.readLong(), it.readInt())
                }
                return null
            }

            override fun newArray(size: Int): Array<RentavoProgressUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same two-field encoding as RentavoProgressUi; which type is rebuilt depends only on
     * the CREATOR used, not on the bytes.
     */
    data class MyProgressUi(
        val id: Long,
        val idLocal: Int
    ) : ChatReceiveMessageUI() {
        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "MyProgressUi(idLocal=$idLocal, id=$id)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(id)
                writeInt(idLocal)
            }
        }

        companion object CREATOR : Parcelable.Creator<MyProgressUi> {
            override fun createFromParcel(parcel: Parcel?): MyProgressUi? {
                with(parcel) {
                    if (this == null) return null

                    return MyProgressUi(
                        id = readLong(),
                        idLocal = readInt()
                    )
                }

            }

            override fun newArray(size: Int): Array<MyProgressUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Here id is an Int and idLocal a Long, the reverse of the other items, so the parcel holds an
     * int, then a long, then the inline topic.
     */
    data class TopiSwitchedMessageUi(
        val id: Int,
        val idLocal: Long,
        val topic: TopicUi
    ) : ChatReceiveMessageUI(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(id)
                writeLong(idLocal)
                // The topic is written inline with no flag and no class name, so topic can never
                // be absent on the read side.
                topic.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<TopiSwitchedMessageUi> {
            override fun createFromParcel(parcel: Parcel?): TopiSwitchedMessageUi? {
                with(parcel) {
                    if (this == null) return null
                    // Reads in write order; TopicUi.CREATOR returns null only for a null parcel,
                    // so the !! holds for this parcel.
                    return TopiSwitchedMessageUi(
                        id = readInt(),
                        idLocal = readLong(),
                        topic = TopicUi.CREATOR.createFromParcel(this)!!
                    )
                }
            }

            override fun newArray(size: Int): Array<TopiSwitchedMessageUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A plain nested value, not a ChatReceiveMessageUI, holding a topic id and name as two
     * strings.
     */
    data class TopicUi(
        val topicId: String,
        val topicName: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(topicId)
                writeString(topicName)
            }
        }

        companion object CREATOR : Parcelable.Creator<TopicUi> {
            override fun createFromParcel(parcel: Parcel?): TopicUi? {
                with(parcel) {
                    if (this == null) return null
                    // The !! throws if a null string was read; writeToParcel writes only these
                    // non-null properties, so parcels it produced read back without error.
                    return TopicUi(
                        topicId = readString()!!,
                        topicName = readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<TopicUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Feedback text plus two lists of ranges, one for grammar and one for pronunciation.
     */
    data class ChatRealTimeFeedbackUi(
        val text: String,
        val grammarRanges: ArrayList<RangesItemUi>,
        val pronunciationRanges: ArrayList<RangesItemUi>,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: text, grammar count and items, then pronunciation count and items; one grammar
         * range and none for pronunciation writes the text, 1, one item, and 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(text)
                writeInt(grammarRanges.size)
                grammarRanges.forEach {
                    it.writeToParcel(this, flags)
                }

                writeInt(pronunciationRanges.size)
                pronunciationRanges.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        /**
         * A marked span: its text plus startIndex and endIndex ints. The code here does not check
         * the indices against any text.
         */
        data class RangesItemUi(
            val text: String,
            val startIndex: Int,
            val endIndex: Int
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(text)
                    writeInt(startIndex)
                    writeInt(endIndex)
                }
            }

            companion object CREATOR : Parcelable.Creator<RangesItemUi> {
                override fun createFromParcel(parcel: Parcel?): RangesItemUi? {
                    with(parcel) {
                        if (this == null) return null
                        return RangesItemUi(
                            text = readString() ?: "",
                            startIndex = readInt(),
                            endIndex = readInt()
                        )
                    }
                }

                override fun newArray(size: Int): Array<RangesItemUi?> {
                    return arrayOfNulls(size)
                }
            }
        }


        companion object CREATOR : Parcelable.Creator<ChatRealTimeFeedbackUi> {
            /**
             * Returns null for a null parcel; otherwise it rebuilds both lists by reading each
             * count and then that many items.
             */
            override fun createFromParcel(parcel: Parcel?): ChatRealTimeFeedbackUi? {
                with(parcel) {
                    if (this == null) return null

                    val text: String = readString() ?: ""
                    val grammarRanges = arrayListOf<RangesItemUi>()
                    val grammarRangesSize = readInt()

                    repeat(grammarRangesSize) {
                        // Passes the same parcel to each item read, so each RangesItemUi continues
                        // from where the previous one stopped.
                        grammarRanges.add(RangesItemUi.CREATOR.createFromParcel(parcel)!!)
                    }

                    val pronunciationRanges = arrayListOf<RangesItemUi>()

                    val pronunciationRangesSize = readInt()

                    // Must follow the whole grammar list, because the pronunciation count sits
                    // right after the last grammar item.
                    repeat(pronunciationRangesSize) {
                        pronunciationRanges.add(RangesItemUi.CREATOR.createFromParcel(parcel)!!)
                    }

                    return ChatRealTimeFeedbackUi(text, grammarRanges, pronunciationRanges)
                }
            }

            override fun newArray(size: Int): Array<ChatRealTimeFeedbackUi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A micro win with an enum type stored by name and an optional start index and length, each
     * behind its own presence flag.
     */
    data class ChatMicroWinInfoUi(
        val microWinType: ChatMicroWinInfo.Type,
        val startIndex: Int?,
        val length: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the type name first, then the start index and the length, each as a flag with an
         * optional int: start 3 and no length writes name, 1, 3, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(microWinType.name)
                startIndex?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)

                length?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ChatMicroWinInfoUi> {
            override fun createFromParcel(parcel: Parcel?): ChatMicroWinInfoUi? {
                with(parcel) {
                    if (this == null) return null
                    // Arguments run left to right, matching the write order. valueOf throws
                    // IllegalArgumentException if the name has no matching constant.
                    return ChatMicroWinInfoUi(
                        microWinType = ChatMicroWinInfo.Type.valueOf(this.readString() ?: ""),
                        startIndex = if (readInt() == 1) readInt() else null,
                        length = if (readInt() == 1) readInt() else null
                    )
                }
            }

            override fun newArray(size: Int): Array<ChatMicroWinInfoUi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
