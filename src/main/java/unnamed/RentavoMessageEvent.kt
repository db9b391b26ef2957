package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.RentavoMessage.AnalyticsMsgLocation

/**
 * Analytics event "rentavo_msg".
 *
 * @property msgId The message ID
 * @property msgLengthInWords The length of the message in words
 * @property msgLoc Location of the message
 * @property ttsDuration Text to speech duration, always empty
 * @property selectedVoice Selected voice, always empty
 * @property properties Event properties
 */
class RentavoMessageEvent(
    val msgId: Int,
    val msgLengthInWords: Int,
    val msgLoc: AnalyticsMsgLocation,
) : AnalyticsEvent {
    /**
     * Both are always empty, so selected_voice and tts_duration are always sent as empty strings.
     */
    val ttsDuration: String = ""
    val selectedVoice: String = ""

    override val name: String get() = "rentavo_msg"

    /**
     * The map is built once at construction. rentavo_msg_scr is always "human" and voice_error is
     * always "false".
     */
    override val properties: Map<String, String> = mapOf(
        "rentavo_msg_scr" to "human",
        "msg_id" to msgId.toString(),
        "msg_length" to "$msgLengthInWords",
        "msg_loc" to msgLoc.name,
        "selected_voice" to selectedVoice,
        "tts_duration" to ttsDuration,
        "voice_error" to false.toString()
    )

    /**
     * properties is left out because it is derived from the fields that are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RentavoMessageEvent &&
                msgId == other.msgId &&
                msgLengthInWords == other.msgLengthInWords &&
                msgLoc == other.msgLoc &&
                ttsDuration == other.ttsDuration &&
                selectedVoice == other.selectedVoice
    }

    override fun hashCode(): Int {
        var result = msgId.hashCode()
        result = 31 * result + msgLengthInWords.hashCode()
        result = 31 * result + msgLoc.hashCode()
        // message source is always null
        result = 31 * result
        // isVoiceError is fixed to false, so this adds false.hashCode(), which is 1237 on the JVM.
        result = 31 * result + false.hashCode()
        result = 31 * result + ttsDuration.hashCode()
        result = 31 * result + selectedVoice.hashCode()
        return result
    }

    override fun toString(): String {
        return "RentavoMessageEvent(msgId=$msgId, msgLengthInWords=$msgLengthInWords, msgLoc=$msgLoc, " +
                "msgSource=null, isVoiceError=false, ttsDuration=$ttsDuration, selectedVoice=$selectedVoice)"
    }
}
