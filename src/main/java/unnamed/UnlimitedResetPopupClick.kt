/*
 * Analytics event unlimited_reset_popup_click carrying a lesson UUID and a message count. Its
 * parameter map is fixed at construction under the keys lesson_uuid and msg_count. Equality and
 * hashing both use both values.
 */
package unnamed

class UnlimitedResetPopupClick(
    val lessonUuid: String,
    val msgCount: Int,
) : AnalyticsEvent2 {
    override val params: Map<String, Any> = mapOf(
        Pair("lesson_uuid", lessonUuid),
        Pair("msg_count", msgCount),
    )

    override val eventName: String
        get() = "unlimited_reset_popup_click"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnlimitedResetPopupClick) {
            return false
        }
        return lessonUuid == other.lessonUuid && msgCount == other.msgCount
    }

    override fun hashCode(): Int {
        return msgCount.hashCode() + lessonUuid.hashCode() * 31
    }

    override fun toString(): String {
        return StringBuildUtilsKt.concatFive(msgCount, "UnlimitedResetPopupClick(lessonUuid=", lessonUuid, ", msgCount=", ")")
    }
}
