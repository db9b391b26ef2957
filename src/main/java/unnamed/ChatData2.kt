/*
 * Carries the settings for opening one chat. Its type, lesson and new-chat flag are always set.
 * Cached messages, role-play roles, scenario, gender, topics, feedback and challenge details may
 * each be null.
 */
package unnamed

import com.rentavo.chat.model.ChatType
import com.rentavo.domain.usecase.lesson.RolePlay.GenderType

data class ChatData2(
    val chatType: ChatType,
    val lessonUuid: String,
    val isNewChat: Boolean,
    val hasDailyWord: Boolean,
    val chatTitle: String?,
    val cachedInitialMessages: List<ChallengeRef>?,
    val articleId: String?,
    val scenarioId: String?,
    val rentavoRole: String?,
    val userRole: String?,
    val scenario: String?,
    val gender: GenderType?,
    val isReadMode: Boolean,
    val undeliveredMessage: String?,
    val topics: List<ChatTopic>?,
    val lessonFeedbackInfo: LessonFeedbackInfo?,
    val scenarioEndlessType: String?,
    val lessonChallengeCopy: LessonChallengeCopy?,
)
