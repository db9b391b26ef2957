package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * usageDate and usageContext may be missing from the payload and default to null.
 */
@Serializable
data class StudentDailyWordResponse(
    @SerialName("word_id") val wordId: String,
    val text: String,
    val translation: String,
    val definition: String,
    val example: String,
    val phones: String,
    @SerialName("gif_url") val gifUrl: String,
    @SerialName("is_completed") val isCompleted: Boolean,
    val labels: WordLabel,
    @SerialName("date") val usageDate: String? = null,
    @SerialName("used_in_sentence") val usageContext: String? = null,
)

/**
 * The daily word as the app keeps it; its audio is filled in later (DailyWordEnricher), a missing
 * date reads as no date.
 */
fun StudentDailyWordResponse.toStudentDailyWord(): StudentDailyWord = StudentDailyWord(
    wordId = wordId,
    text = text,
    translation = translation,
    definition = definition,
    example = example,
    phones = phones,
    gifUrl = gifUrl,
    isCompleted = isCompleted,
    labels = StudentLabels(),
    audioBase64 = "",
    usageContext = usageContext,
    usageDate = usageDate.orEmpty(),
)
