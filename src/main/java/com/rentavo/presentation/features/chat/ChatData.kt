/*
 * Carries the setup for one chat screen between Android components as a hand-written Parcelable,
 * and turns it into the ChatData2 model through toModel. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order. Each nullable nested value is preceded by
 * an int flag, 1 for present and 0 for absent, so both methods must change together or every later
 * field is read from the wrong position. toModel converts the cached UI messages into model
 * messages and copies the scalar fields across. DEFAULT supplies a Daily chat with an empty
 * lessonUuid and no cached messages.
 */
package com.rentavo.presentation.features.chat

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi
import com.rentavo.presentation.parcelable.AudioLocationUi
import kotlinx.parcelize.parcelableCreator
import unnamed.AudioPath
import unnamed.AudioUrl
import unnamed.ChatData2
import unnamed.ChatMessageResponse
import unnamed.ChatRealTimeFeedback
import unnamed.ChatTopic
import unnamed.LessonFeedbackInfo
import unnamed.MyProgress
import unnamed.RentavoProgress
import unnamed.RentavoResponse
import unnamed.TopicSwitched

/**
 * Nullable lists keep null and empty apart through the parcel: null writes a single 0 flag, while
 * an empty list writes 1 followed by a count of 0 and reads back as an empty list.
 */
data class ChatData(
    val chatType: ChatType,
    val lessonUuid: String,
    val isNewChat: Boolean,
    val hasDailyWord: Boolean,
    val chatTitle: String?,
    val cachedInitialMessages: List<ChatReceiveMessageUI>?,
    val isReadMode: Boolean = false,
    val articleId: String? = null,
    val scenarioId: String? = null,
    val rentavoRole: String? = null,
    val userRole: String? = null,
    val scenario: String? = null,
    val gender: GenderType? = null,
    val topics: List<ChatReceiveMessageUI.TopicUi>? = null,
    val lessonFeedbackInfo: ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi? = null,
    val scenarioType: String? = null,
    val translatedMessage: String? = null,
    val lessonChallengeCopy: LessonChallengeCopy? = null,
) : Parcelable {

    /**
     * Returns 0 because the parcel holds only strings, ints and nested parcelables, with no file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Builds the model from this object plus undeliveredMessage, which comes from the caller
     * rather than from any field here.
     */
    fun toModel(undeliveredMessage: String?): ChatData2 {
        // mapNotNull drops any message kind that reaches the else branch, so the model list can be
        // shorter than the cached one. A null cache stays null instead of becoming an empty list.
        val initialMessages =
            cachedInitialMessages?.mapNotNull { message ->
                when (message) {
                    is ChatReceiveMessageUI.RentavoResponseUi -> {
                        // Audio is carried only when it is a remote Url; any other AudioLocationUi
                        // variant becomes null here.
                        RentavoResponse(
                            message.id,
                            message.idLocal,
                            message.transactionUniqueId,
                            message.createdAt,
                            message.lastActivity,
                            message.text,
                            (message.audio as? AudioLocationUi.Url)?.let { AudioUrl(it.url) },
                            message.isAudio,
                            message.rentavoCloser,
                            message.coachmarkType,
                            message.showCoachmarkAnimation,
                            message.lessonFeedback?.let { LessonFeedbackInfo(it.scoreTitle) },
                            message.textWordsCount,
                            message.ttsDuration,
                            message.voiceError,
                        )
                    }

                    is ChatReceiveMessageUI.MyResponseUi -> {
                        // Audio is carried only when it is a local FilePath. Feedback ranges
                        // become inclusive IntRanges, so startIndex 3 and endIndex 7 give 3..7,
                        // which covers five characters.
                        ChatMessageResponse(
                            message.id,
                            message.idLocal,
                            message.transactionUniqueId,
                            message.createdAt,
                            message.lastActivity,
                            message.text,
                            (message.audio as? AudioLocationUi.FilePath)?.let { AudioPath(it.path) },
                            message.isAudio,
                            false,
                            message.progress,
                            message.stars,
                            message.chatRealTimeFeedback?.let { feedback ->
                                ChatRealTimeFeedback(
                                    feedback.text,
                                    feedback.grammarRanges.map { it.startIndex..it.endIndex },
                                    feedback.pronunciationRanges.map { it.startIndex..it.endIndex },
                                )
                            },
                            message.microWins.map { ChatMicroWinInfo(it.microWinType, it.startIndex, it.length) },
                            message.showMicroWinAnimation,
                            message.coachmarkType,
                            message.showCoachmarkAnimation,
                            message.editModeButtonVisible,
                        )
                    }

                    is ChatReceiveMessageUI.RentavoProgressUi -> {
                        // Only id and idLocal reach the model; no other field of the progress
                        // message is carried over.
                        RentavoProgress(message.id, message.idLocal)
                    }

                    is ChatReceiveMessageUI.MyProgressUi -> {
                        // Only id and idLocal are carried over, as with RentavoProgress.
                        MyProgress(message.id, message.idLocal)
                    }

                    is ChatReceiveMessageUI.TopiSwitchedMessageUi -> {
                        // The UI keeps the index in id and the time in idLocal, the reverse of
                        // the progress messages.
                        TopicSwitched(
                            message.idLocal,
                            message.id,
                            ChatTopic(message.topic.topicId, message.topic.topicName),
                        )
                    }

                    else -> null
                }
            }
        // Fields are copied by name, with these conversions: scenarioType becomes
        // scenarioEndlessType, topics and lessonFeedbackInfo are rebuilt as model types, and
        // lessonChallengeCopy is mapped to the model class with the same simple name.
        return ChatData2(
            chatType = this.chatType,
            lessonUuid = this.lessonUuid,
            isNewChat = this.isNewChat,
            hasDailyWord = this.hasDailyWord,
            chatTitle = this.chatTitle,
            cachedInitialMessages = initialMessages,
            articleId = this.articleId,
            scenarioId = this.scenarioId,
            rentavoRole = this.rentavoRole,
            userRole = this.userRole,
            scenario = this.scenario,
            gender = this.gender,
            isReadMode = isReadMode,
            undeliveredMessage = undeliveredMessage,
            topics = topics?.map { ChatTopic(it.topicId, it.topicName) },
            lessonFeedbackInfo = lessonFeedbackInfo?.let { LessonFeedbackInfo(it.scoreTitle) },
            scenarioEndlessType = scenarioType,
            lessonChallengeCopy = lessonChallengeCopy?.let { unnamed.LessonChallengeCopy(it.gender, it.characterName) },
        )
    }

    /**
     * The write order here is the read order in createFromParcel; any added field must go at the
     * same position in both.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The enum is stored by name, and the reader calls valueOf, so the written name must match
        // an existing ChatType constant.
        parcel.writeString(chatType.name)
        parcel.writeString(lessonUuid)
        // Booleans are stored as ints, and the reader treats only 1 as true.
        parcel.writeInt(if (isNewChat) 1 else 0)
        parcel.writeInt(if (hasDailyWord) 1 else 0)
        // writeString accepts null, so nullable strings need no presence flag; the matching
        // readString returns null.
        parcel.writeString(chatTitle)
        // Writes flag 1, then the count, then each message. For example, two messages write 1, 2
        // and then both parcelables, while a null list writes only 0.
        cachedInitialMessages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // writeParcelable records each item's class name, which lets the reader rebuild the
            // right ChatReceiveMessageUI subtype.
            it.forEach { item -> parcel.writeParcelable(item, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isReadMode) 1 else 0)
        parcel.writeString(articleId)
        parcel.writeString(scenarioId)
        parcel.writeString(rentavoRole)
        parcel.writeString(userRole)
        parcel.writeString(scenario)
        // The flag comes before the name so that the reader calls valueOf only when a name was
        // written.
        gender?.let {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        } ?: parcel.writeInt(0)
        // Each topic writes its fields directly with no class name, so the reader must use
        // TopicUi.CREATOR rather than readParcelable.
        topics?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { topic -> topic.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        lessonFeedbackInfo?.let {
            parcel.writeInt(1)
            // Only scoreTitle is stored; the reader rebuilds LessonFeedbackInfoUi from this one
            // string.
            parcel.writeString(it.scoreTitle)
        } ?: parcel.writeInt(0)
        // These two strings are nullable and carry no flag, as with the strings above.
        parcel.writeString(scenarioType)
        parcel.writeString(translatedMessage)
        // LessonChallengeCopy writes its own fields after the flag, and the reader decodes them
        // with parcelableCreator.
        lessonChallengeCopy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatData> =
            object : Parcelable.Creator<ChatData> {
                // Reads every value in the same order writeToParcel wrote it.
                override fun createFromParcel(source: Parcel): ChatData {
                    // The non-null assertion throws if the parcel holds null where writeToParcel
                    // always writes a value.
                    val chatType = ChatType.valueOf(source.readString()!!)
                    val lessonUuid = source.readString()!!
                    val isNewChat = source.readInt() == 1
                    val hasDailyWord = source.readInt() == 1
                    val chatTitle = source.readString()
                    // Despite its name, this value is the presence flag for the message list; the
                    // count is read next.
                    val messagesSize = source.readInt()
                    var messages: List<ChatReceiveMessageUI>? = null
                    if (messagesSize == 1) {
                        val messageCount = source.readInt()
                        messages =
                            (0 until messageCount).map {
                                // The class loader lets the framework find the concrete message
                                // subclasses by the class names stored with each item.
                                @Suppress("DEPRECATION")
                                (source.readParcelable(ChatReceiveMessageUI::class.java.classLoader)!!)
                            }
                    }
                    val isReadMode = source.readInt() == 1
                    val articleId = source.readString()
                    val scenarioId = source.readString()
                    val rentavoRole = source.readString()
                    val userRole = source.readString()
                    val scenario = source.readString()
                    // The gender name is read only when the flag is 1, which keeps the read
                    // position aligned when gender was null.
                    val isGenderInitialized = source.readInt()
                    val gender =
                        isGenderInitialized
                            .takeIf { it == 1 }
                            ?.let { GenderType.valueOf(source.readString()!!) }
                    val topicsSizeInitialized = source.readInt()
                    val topics =
                        topicsSizeInitialized
                            .takeIf { it == 1 }
                            ?.let {
                                val size = source.readInt()
                                (0 until size).map {
                                    // Reads the topic fields in place, matching the
                                    // topic.writeToParcel calls in writeToParcel.
                                    ChatReceiveMessageUI.TopicUi.CREATOR.createFromParcel(source)!!
                                }
                            }
                    // This flag guards the lessonFeedbackInfo section, which holds only
                    // scoreTitle.
                    val isLessonTitleInitialized = source.readInt()
                    val lessonTitle =
                        isLessonTitleInitialized
                            .takeIf { it == 1 }
                            ?.let {
                                source.readString()
                            }
                    // Rebuilds LessonFeedbackInfoUi from the single stored scoreTitle string.
                    val lessonFeedbackInfo =
                        lessonTitle?.let { LessonFeedbackInfoUi(lessonTitle) }
                    val scenarioType = source.readString()
                    val translatedMessage = source.readString()
                    // The nested LessonChallengeCopy is decoded only when this flag is 1;
                    // otherwise it stays null.
                    val isLessonChallengeCopyInitialized = source.readInt()
                    val lessonChallengeCopy =
                        if (isLessonChallengeCopyInitialized == 1) {
                            parcelableCreator<LessonChallengeCopy>().createFromParcel(
                                source,
                            )
                        } else {
                            null
                        }
                    // Missing sections come back as null, not as empty values, matching what was
                    // written.
                    return ChatData(
                        chatType = chatType,
                        lessonUuid = lessonUuid,
                        isNewChat = isNewChat,
                        hasDailyWord = hasDailyWord,
                        chatTitle = chatTitle,
                        cachedInitialMessages = messages,
                        isReadMode = isReadMode,
                        articleId = articleId,
                        scenarioId = scenarioId,
                        rentavoRole = rentavoRole,
                        userRole = userRole,
                        scenario = scenario,
                        gender = gender,
                        topics = topics,
                        lessonFeedbackInfo = lessonFeedbackInfo,
                        scenarioType = scenarioType,
                        translatedMessage = translatedMessage,
                        lessonChallengeCopy = lessonChallengeCopy,
                    )
                }

                // Standard array factory required by Parcelable.Creator; every slot starts as
                // null.
                override fun newArray(size: Int): Array<ChatData?> = arrayOfNulls(size)
            }

        /**
         * Any field not listed here takes its constructor default, so isReadMode is false and
         * every other field is null.
         */
        @JvmField
        val DEFAULT =
            ChatData(
                chatType = ChatType.Daily,
                lessonUuid = "",
                isNewChat = false,
                hasDailyWord = false,
                chatTitle = null,
                cachedInitialMessages = null,
            )
    }
}
