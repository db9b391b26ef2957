package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One language's entry of the stored app text's `purchaseReminder` (a JSON object kept as its
 * text), with the keys the trial reminder's content reads (TrialReminderContent).
 */
@Serializable
data class PurchaseReminderDto(
    val title: String? = null,
    val button: String? = null,
    val content: String? = null,
    val pushPrefix: String? = null,
    val pushSuffix: String? = null,
    val toggle: String? = null,
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The entry decoded; text that is no such object throws. */
        fun decode(text: String): PurchaseReminderDto = json.decodeFromString(serializer(), text)
    }
}
