/*
 * Analytics event for a finished text-to-speech message. The properties map is built once at
 * construction from the ten constructor values plus a fixed source string. `equals`, `hashCode`
 * and `toString` are written out by hand and cover those same eleven values, not the map.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation

class RentavoMessageTTSComplete(
    val msgId: String,
    val lessonId: String,
    val msgWordsCount: Int,
    val audioDurationSec: String?,
    val msgLoc: AnalyticsMsgLocation,
    val ttsDuration: String?,
    val voiceError: String?,
    val selectedVoice: String?,
    val subscriptionStatus: String?,
    val isPlanCancelled: String?,
) : AnalyticsEvent2 {
    /**
     * Same constant for every instance; it is sent under the message-source key and takes part in
     * equality.
     */
    val msgSource: String = "Mentora"

    override val name: String get() = "rentavo_msg_tts_complete"

    /**
     * Several keys differ from field names: `lessonId` goes to "lesson_uuid", `msgWordsCount` to
     * "msg_length" and `audioDurationSec` to "duration". `msgLoc` is sent as its name string, and
     * null values stay in the map as nulls.
     */
    override val properties: Map<String, Any?> = mapOf(
        "msg_id" to msgId,
        "lesson_uuid" to lessonId,
        "msg_length" to msgWordsCount,
        "tts_duration" to ttsDuration,
        "voice_error" to voiceError,
        "rentavo_msg_src" to msgSource,
        "selected_voice" to selectedVoice,
        "subscription_status" to subscriptionStatus,
        "is_plan_cancelled" to isPlanCancelled,
        "duration" to audioDurationSec,
        "msg_loc" to msgLoc.name
    )

    /**
     * Compares every constructor value and `msgSource` field by field; the properties map is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentavoMessageTTSComplete) return false
        return msgId == other.msgId && lessonId == other.lessonId && msgWordsCount == other.msgWordsCount &&
            audioDurationSec == other.audioDurationSec && msgLoc == other.msgLoc &&
            ttsDuration == other.ttsDuration && voiceError == other.voiceError &&
            selectedVoice == other.selectedVoice && subscriptionStatus == other.subscriptionStatus &&
            isPlanCancelled == other.isPlanCancelled && msgSource == other.msgSource
    }

    /**
     * Standard multiply-by-31 chain over the same fields `equals` uses, with nulls adding 0, so
     * equal events hash alike. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = msgId.hashCode()
        result = result * 31 + lessonId.hashCode()
        result = result * 31 + msgWordsCount.hashCode()
        result = result * 31 + (audioDurationSec?.hashCode() ?: 0)
        result = result * 31 + msgLoc.hashCode()
        result = result * 31 + (ttsDuration?.hashCode() ?: 0)
        result = result * 31 + (voiceError?.hashCode() ?: 0)
        result = result * 31 + (selectedVoice?.hashCode() ?: 0)
        result = result * 31 + (subscriptionStatus?.hashCode() ?: 0)
        result = result * 31 + (isPlanCancelled?.hashCode() ?: 0)
        result = result * 31 + msgSource.hashCode()
        return result
    }

    override fun toString(): String =
        "RentavoMessageTTSComplete(msgId=" + msgId + ", lessonId=" + lessonId + ", msgWordsCount=" + msgWordsCount +
            ", audioDurationSec=" + audioDurationSec + ", msgLoc=" + msgLoc + ", ttsDuration=" + ttsDuration +
            ", voiceError=" + voiceError + ", selectedVoice=" + selectedVoice + ", subscriptionStatus=" +
            subscriptionStatus + ", isPlanCancelled=" + isPlanCancelled + ", msgSource=" + msgSource + ")"
}
