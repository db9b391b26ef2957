package com.rentavo.presentation.features.chat

import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType
import com.rentavo.presentation.features.chat.ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi
import com.rentavo.presentation.parcelable.toAudioLocation
import unnamed.ChallengeCopy
import unnamed.ChatDataModel
import unnamed.ChatTopic
import unnamed.FeedbackRange
import unnamed.LessonFeedbackInfo
import unnamed.RentavoProgressMessage
import unnamed.RentavoResponseMessage
import unnamed.MicroWinInfo
import unnamed.MyProgressMessage
import unnamed.MyResponseMessage
import unnamed.RealTimeFeedback
import unnamed.TopicSwitchedMessage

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
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Maps every cached UI message to its domain counterpart one for one, keeping order; a null
     * cache stays null rather than becoming an empty list.
     */
    fun toModel(undeliveredMessage: String?): ChatDataModel {
        val initialMessages =
            cachedInitialMessages?.map { message ->
                when (message) {
                    is ChatReceiveMessageUI.RentavoResponseUi -> {
                        // Audio locations and nested feedback are converted only when present, so
                        // null fields stay null in the model.
                        RentavoResponseMessage(
                            message.id,
                            message.index,
                            message.text,
                            message.createdAt,
                            message.duration,
                            message.translation,
                            message.audioLocation?.toAudioLocation(),
                            message.isAudioAutoplay,
                            message.suggestion,
                            message.isTranslated,
                            message.isLastMessage,
                            message.lessonFeedbackInfo?.let { LessonFeedbackInfo(it.scenarioTitle) },
                            message.showFeedback,
                            message.isTyping,
                            message.isAnimated,
                        )
                    }

                    is ChatReceiveMessageUI.MyResponseUi -> {
                        MyResponseMessage(
                            message.id,
                            message.index,
                            message.text,
                            message.createdAt,
                            message.duration,
                            message.score,
                            message.maxScore,
                            message.transcript,
                            message.audioLocation?.toAudioLocation(),
                            message.isEdited,
                            message.realTimeFeedback?.let { feedback ->
                                RealTimeFeedback(
                                    feedback.text,
                                    feedback.mistakeRanges.map { FeedbackRange(it.start, it.end, it.text) },
                                    feedback.correctionRanges.map { FeedbackRange(it.start, it.end, it.text) },
                                )
                            },
                            message.microWins.map { MicroWinInfo(it.type, it.title, it.description) },
                            message.hasMicroWins,
                            message.coachmarkType,
                            message.isLastMessage,
                            message.isRetried,
                        )
                    }

                    is ChatReceiveMessageUI.RentavoProgressUi -> {
                        RentavoProgressMessage(message.id, message.index)
                    }

                    is ChatReceiveMessageUI.MyProgressUi -> {
                        MyProgressMessage(message.id, message.index)
                    }

                    is ChatReceiveMessageUI.TopiSwitchedMessageUi -> {
                        // TopicSwitchedMessage takes index before id, unlike the progress
                        // messages.
                        TopicSwitchedMessage(
                            message.index,
                            message.id,
                            ChatTopic(message.topic.id, message.topic.title),
                        )
                    }
                }
            }
        // Fields are passed by name, so their order here does not matter; the undelivered message
        // comes from the caller, not from this object.
        return ChatDataModel(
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
            topics = topics?.map { ChatTopic(it.id, it.title) },
            lessonFeedback = lessonFeedbackInfo?.let { LessonFeedbackInfo(it.scenarioTitle) },
            scenarioType = scenarioType,
            lessonChallengeCopy = lessonChallengeCopy?.let { ChallengeCopy(it.title, it.description) },
        )
    }

    /**
     * The write order here is the wire format: createFromParcel reads the same fields in the same
     * order, so adding, removing or reordering a write without the matching read shifts every
     * later field and corrupts or crashes the restore.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Enums travel by constant name, so renaming a ChatType or GenderType constant makes
        // valueOf throw when an older parcel is read back.
        parcel.writeString(chatType.name)
        parcel.writeString(lessonUuid)
        // Booleans are stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (isNewChat) 1 else 0)
        parcel.writeInt(if (hasDailyWord) 1 else 0)
        parcel.writeString(chatTitle)
        // Each nullable block writes a 1 presence flag followed by its payload, or a lone 0 when
        // null, so null survives the round trip instead of becoming an empty value.
        cachedInitialMessages?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // writeParcelable records each item's class name, which lets the reader restore the
            // concrete message subtype.
            it.forEach { item -> parcel.writeParcelable(item, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isReadMode) 1 else 0)
        parcel.writeString(articleId)
        parcel.writeString(scenarioId)
        parcel.writeString(rentavoRole)
        parcel.writeString(userRole)
        parcel.writeString(scenario)
        gender?.let {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        } ?: parcel.writeInt(0)
        topics?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Topics are written inline without a class name, so the reader must use the TopicUi
            // CREATOR directly and every element has to be a TopicUi.
            it.forEach { topic -> topic.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        lessonFeedbackInfo?.let {
            parcel.writeInt(1)
            // Only scenarioTitle is stored; the reader rebuilds LessonFeedbackInfoUi from this one
            // string.
            parcel.writeString(it.scenarioTitle)
        } ?: parcel.writeInt(0)
        parcel.writeString(scenarioType)
        parcel.writeString(translatedMessage)
        lessonChallengeCopy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatData> =
            object : Parcelable.Creator<ChatData> {
                override fun createFromParcel(source: Parcel): ChatData {
                    // Both values were written from non-null properties, so the !! holds for
                    // parcels produced by writeToParcel.
                    val chatType = ChatType.valueOf(source.readString()!!)
                    val lessonUuid = source.readString()!!
                    val isNewChat = source.readInt() == 1
                    val hasDailyWord = source.readInt() == 1
                    val chatTitle = source.readString()
                    val messagesSize = source.readInt()
                    var messages: List<ChatReceiveMessageUI>? = null
                    // This int is the presence flag written before the list, not the list length;
                    // the count follows only when the flag is 1.
                    if (messagesSize == 1) {
                        val messageCount = source.readInt()
                        messages =
                            (0 until messageCount).map {
                                // The class loader is needed to resolve the message subtype named
                                // in the parcel, and the result is non-null because only non-null
                                // items were written.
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
                                    // Mirrors the inline topic writes, so no class name is read
                                    // here.
                                    ChatReceiveMessageUI.TopicUi.CREATOR.createFromParcel(source)
                                }
                            }
                    val isLessonTitleInitialized = source.readInt()
                    val lessonTitle =
                        isLessonTitleInitialized
                            .takeIf { it == 1 }
                            ?.let {
                                source.readString()
                            }
                    // A null title gives null feedback info even when the presence flag was 1.
                    val lessonFeedbackInfo =
                        lessonTitle?.let { LessonFeedbackInfoUi(lessonTitle) }
                    val scenarioType = source.readString()
                    val translatedMessage = source.readString()
                    val isLessonChallengeCopyInitialized = source.readInt()
                    val lessonChallengeCopy =
                        if (isLessonChallengeCopyInitialized == 1) {
                            LessonChallengeCopy.CREATOR.createFromParcel(
                                source,
                            )
                        } else {
                            null
                        }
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

                override fun newArray(size: Int): Array<ChatData?> = arrayOfNulls(size)
            }

        /**
         * Fallback instance with only the required fields set; every optional field keeps its null
         * or false default, so toModel yields no initial messages.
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
