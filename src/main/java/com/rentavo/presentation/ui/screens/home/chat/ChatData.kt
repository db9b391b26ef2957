package com.rentavo.presentation.ui.screens.home.chat

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.rentavo.chat_core.models.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay
import com.rentavo.presentation.parcelable.chat.AudioLocationMapper
import com.rentavo.presentation.parcelable.chat.ChatReceiveMessageUI
import chatdomain.AudioMessage
import chatdomain.ChatInfo
import chatdomain.FeedbackRequest
import chatdomain.LessonFeedbackInfo
import chatdomain.LooraProgress
import chatdomain.MicroWinInfo
import chatdomain.MyProgress
import chatdomain.RangeItem
import chatdomain.RealTimeFeedback
import chatdomain.TopicItem
import chatdomain.TopicSwitched
import parcel.ChatDataCreator

/**
 * Parcelable chat screen state: chat type, lesson UUID, title, flags and cached messages.
 *
 * [toDomain] maps it to the domain [ChatInfo].
 */
@SuppressLint("ParcelCreator")
data class ChatData(
  val chatType: ChatType,
  val lessonUuid: String,
  val isNewChat: Boolean,
  val hasDailyWord: Boolean,
  val chatTitle: String?,
  val cachedInitialMessages: ArrayList<ChatReceiveMessageUI>?,
  val isReadMode: Boolean = false,
  val articleId: String? = null,
  val scenarioId: String? = null,
  val rentavoRole: String? = null,
  val userRole: String? = null,
  val scenario: String? = null,
  val gender: RolePlay.GenderType? = null,
  val topics: ArrayList<ChatReceiveMessageUI.TopicUi>? = null,
  val lessonFeedbackInfo: ChatReceiveMessageUI.RentavoResponseUi.LessonFeedbackInfoUi? = null,
  val scenarioType: String? = null,
) : Parcelable {

  /**
   * Copies each scalar field as is and converts the nested UI types to their domain types. A null
   * cachedInitialMessages or topics stays null, and an empty list maps to an empty list. The
   * userId is not stored in ChatData, so the caller must pass it in. The message `when` is an
   * expression with no else branch, so it must cover every ChatReceiveMessageUI subtype. Adding a
   * new subtype needs a new branch here.
   */
  fun toDomain(userId: String): ChatInfo =
    ChatInfo(
      chatType = this.chatType,
      lessonUuid = this.lessonUuid,
      isNewChat = this.isNewChat,
      hasDailyWord = this.hasDailyWord,
      chatTitle = this.chatTitle,
      cachedInitialMessages =
        this.cachedInitialMessages?.map { message ->
          when (message) {
            is ChatReceiveMessageUI.RentavoResponseUi ->
              AudioMessage(
                idLocal = message.idLocal,
                id = message.id,
                transactionUniqueId = message.transactionUniqueId,
                createdAt = message.createdAt,
                lastActivity = message.lastActivity,
                text = message.text,
                audio = message.audio?.let { AudioLocationMapper.toDomain(it) },
                isAudio = message.isAudio,
                rentavoCloser = message.rentavoCloser,
                coachmarkType = message.coachmarkType,
                showCoachmarkAnimation = message.showCoachmarkAnimation,
                lessonFeedback =
                  message.lessonFeedback?.let { lessonFeedback ->
                    LessonFeedbackInfo(
                      scoreTitle = lessonFeedback.scoreTitle
                    )
                  },
                textWordsCount = message.textWordsCount,
                ttsDuration = message.ttsDuration,
                voiceError = message.voiceError,
              )

            is ChatReceiveMessageUI.MyResponseUi ->
              FeedbackRequest(
                idLocal = message.idLocal,
                id = message.id,
                transactionUniqueId = message.transactionUniqueId,
                createdAt = message.createdAt,
                lastActivity = message.lastActivity,
                progress = message.progress,
                text = message.text,
                audio = message.audio?.let { AudioLocationMapper.toDomain(it) },
                isAudio = message.isAudio,
                realTimeFeedback =
                  message.chatRealTimeFeedback
                    ?.let { realTimeFeedback ->
                      RealTimeFeedback(
                        text = realTimeFeedback.text,
                        grammarRangeItems =
                          realTimeFeedback.grammarRanges.map { range ->
                            RangeItem(
                              text = range.text,
                              startIndex = range.startIndex,
                              endIndex = range.endIndex,
                            )
                          },
                        pronunciationRangeItems =
                          realTimeFeedback.pronunciationRanges.map { range ->
                            RangeItem(
                              text = range.text,
                              startIndex = range.startIndex,
                              endIndex = range.endIndex,
                            )
                          },
                      )
                    },
                microWinInfo =
                  message.chatMicroWinInfo
                    ?.let { microWinInfo ->
                      MicroWinInfo(
                        microWinType = microWinInfo.microWinType,
                        startIndex = microWinInfo.startIndex,
                        length = microWinInfo.length,
                      )
                    },
                showMicroWinAnimation = message.showMicroWinAnimation,
                coachmarkType = message.coachmarkType,
                showCoachmarkAnimation = message.showCoachmarkAnimation,
                editModeButtonVisible = message.editModeButtonVisible,
                editMode = message.editMode,
              )

            is ChatReceiveMessageUI.RentavoProgressUi ->
              LooraProgress(id = message.id, idLocal = message.idLocal)

            is ChatReceiveMessageUI.MyProgressUi ->
              MyProgress(id = message.id, idLocal = message.idLocal)

            is ChatReceiveMessageUI.TopiSwitchedMessageUi -> {
              // The UI topic's id and name are copied into a nested TopicItem, the same shape used
              // for the top-level topics list below.
              TopicSwitched(
                idLocal = message.idLocal,
                id = message.id,
                topic =
                  TopicItem(
                    topicId = message.topic.topicId,
                    topicName = message.topic.topicName,
                  ),
              )
            }
          }
        },
      articleId = this.articleId,
      scenarioId = this.scenarioId,
      rentavoRole = this.rentavoRole,
      userRole = this.userRole,
      scenario = this.scenario,
      gender = this.gender,
      isReadMode = this.isReadMode,
      userId = userId,
      topics =
        this.topics?.map { topic ->
          TopicItem(
            topicId = topic.topicId,
            topicName = topic.topicName,
          )
        },
      lessonFeedbackInfo =
        this.lessonFeedbackInfo?.let { lessonFeedbackInfo ->
          LessonFeedbackInfo(
            scoreTitle = lessonFeedbackInfo.scoreTitle
          )
        },
      scenarioType = this.scenarioType,
    )

  /**
   * Zero means the parcel carries no special objects such as file descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * Writes every field in a fixed sequence. A new field must be added at the same position here
   * and in ChatDataCreator, or every later read will be shifted.
   */
  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // The chat type is stored as its name string, so the reader must turn that name back into a
    // ChatType.
    dest.writeString(chatType.name)
    dest.writeString(lessonUuid)
    // Booleans are written as ints, 1 for true and 0 for false.
    dest.writeInt(if (isNewChat) 1 else 0)
    dest.writeInt(if (hasDailyWord) 1 else 0)
    // writeString takes null, so nullable strings like this need no presence marker.
    dest.writeString(chatTitle)

    // The presence marker lets the reader tell a null list from an empty one. Null writes just 0,
    // and an empty list writes 1 and then a size of 0.
    if (cachedInitialMessages == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size tells the reader how many items to read next.
      dest.writeInt(cachedInitialMessages.size)
      // writeParcelable also records each item's class, so the reader can restore the right
      // ChatReceiveMessageUI subtype for every message.
      cachedInitialMessages.forEach { parcelable ->
        dest.writeParcelable(parcelable, flags)
      }
    }

    // The remaining scalars follow the message list in this order.
    dest.writeInt(if (isReadMode) 1 else 0)
    dest.writeString(articleId)
    dest.writeString(scenarioId)
    dest.writeString(rentavoRole)
    dest.writeString(userRole)
    dest.writeString(scenario)

    // Gender uses the same marker scheme as the list: 0 for null, or 1 followed by the enum name.
    if (gender == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(
        gender.name
      )
    }

    // Topics are written as a marker, then the count, then each topic's own fields. For example,
    // two topics give 1, 2, topic one, topic two. No class name is written, so the reader must
    // rebuild each TopicUi directly.
    if (topics == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(
        topics.size
      )
      topics.forEach { topic ->
        topic.writeToParcel(
          dest,
          flags,
        )
      }
    }

    // A marker of 1 is followed by the feedback object's fields, written inline without its class
    // name.
    if (lessonFeedbackInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      lessonFeedbackInfo.writeToParcel(
        dest,
        flags,
      )
    }

    // This is the last field, so the reader expects nothing after scenarioType.
    dest.writeString(scenarioType)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ChatData> = ChatDataCreator()

    /**
     * EMPTY is a default instance: a Daily chat with an empty lesson UUID, both required flags
     * false, and every optional field null or at its default.
     */
    val EMPTY =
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
