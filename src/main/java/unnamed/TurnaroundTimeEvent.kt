/*
 * Analytics event named turnaround_time that reports three durations, each converted to whole
 * milliseconds, plus a nullable transaction id and a lesson id. The properties map is built once
 * at construction from the constructor values. Equality and hashing use the five constructor
 * values, not the map.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent
import kotlin.time.Duration

class TurnaroundTimeEvent(
    val uxDuration: Duration,
    val networkDuration: Duration,
    val transcriptionDuration: Duration,
    val transactionId: String?,
    val lessonId: String
) : AnalyticsEvent {
    override val name: String
        get() = KEY_TURNAROUND_TIME

    /**
     * inWholeMilliseconds truncates, so 1.9 ms is reported as 1. A null transactionId is kept as a
     * null map value.
     */
    override val properties =
        mapOf(
            KEY_TIME to uxDuration.inWholeMilliseconds,
            KEY_NETWORK_TIME to networkDuration.inWholeMilliseconds,
            KEY_TRANSCRIPT_TIME to transcriptionDuration.inWholeMilliseconds,
            KEY_TRANSACTION_ID to transactionId,
            KEY_LESSON_UUID to lessonId
        )

    /**
     * The lesson id is sent under the lesson_uuid key.
     */
    private companion object {
        const val KEY_TURNAROUND_TIME = "turnaround_time"

        const val KEY_TIME = "time_ms"

        const val KEY_NETWORK_TIME = "network_time_ms"

        const val KEY_TRANSCRIPT_TIME = "transcript_time_ms"

        const val KEY_TRANSACTION_ID = "transaction_id"

        const val KEY_LESSON_UUID = "lesson_uuid"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TurnaroundTimeEvent &&
            uxDuration == other.uxDuration &&
            networkDuration == other.networkDuration &&
            transcriptionDuration == other.transcriptionDuration &&
            transactionId == other.transactionId &&
            lessonId == other.lessonId
    }

    override fun hashCode(): Int {
        var result = uxDuration.hashCode()
        result = 31 * result + networkDuration.hashCode()
        result = 31 * result + transcriptionDuration.hashCode()
        // Kotlin's nullable hashCode gives 0 for a null transactionId, so this line does not
        // throw.
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + lessonId.hashCode()
        return result
    }

    override fun toString(): String =
        "TurnedAroundTime(uxDuration=$uxDuration, networkDuration=$networkDuration, " +
            "transcriptionDuration=$transcriptionDuration, transactionId=$transactionId, lessonId=$lessonId)"
}
