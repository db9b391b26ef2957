/*
 * Analytics event reported under the name student_msg, with its four fields sent as string
 * properties.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.UserMessageSent.AnalyticsMsgType

internal data class UserMessageSentEvent(
    val lessonUuid: String,
    val msgId: Int,
    val msgLengthInWords: Int,
    val msgType: AnalyticsMsgType,
) : AnalyticsEvent2 {
    /**
     * Built once at construction: the numbers are converted to strings and msgType contributes its
     * name.
     */
    val analyticsParams =
        mapOf(
            "lesson_uuid" to lessonUuid,
            "msg_id" to msgId.toString(),
            "msg_length" to msgLengthInWords.toString(),
            "msg_type" to msgType.name,
        )

    override val name: String get() = "student_msg"

    override val properties: Map<String, Any?> get() = analyticsParams
}
