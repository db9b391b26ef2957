package unnamed

import kotlinx.serialization.Serializable

/**
 * usageDate and usageContext may be missing from the payload and default to null.
 */
@Serializable
data class StudentDailyWordResponse(
    val wordId: String,
    val text: String,
    val translation: String,
    val definition: String,
    val example: String,
    val phones: String,
    val gifUrl: String,
    val isCompleted: Boolean,
    val labels: WordLabel,
    val usageDate: String? = null,
    val usageContext: String? = null,
)
