package unnamed

import com.rentavo.domain.entities.TakeawayType
import kotlinx.serialization.Serializable

/**
 * Only practiceZoneEnabled is required; absent optional fields decode as null.
 */
@Serializable
data class PracticeInfoResponse(
    val practiceZoneEnabled: Boolean,
    val savedWords: List<StudentDailyWordResponse>? = null,
    val startPracticeStars: Int? = null,
    val practiceZoneUuid: String? = null,
    val savedTakeaways: SavedTakeawaysResponse? = null
)

/**
 * The practice info as the domain keeps it: saved words by their text, saved takeaways of the three
 * kinds one after another (vocabulary, pronunciation, grammar), empty entries dropped.
 */
fun PracticeInfoResponse.toPracticeInfo(): PracticeInfo = PracticeInfo(
    practiceZoneEnabled = practiceZoneEnabled,
    savedWords = savedWords?.map { it.text },
    startPracticeStars = startPracticeStars,
    practiceZoneUuid = practiceZoneUuid,
    savedTakeaways = listOf(
        TakeawayType.Vocabulary to savedTakeaways?.vocabulary,
        TakeawayType.Pronunciation to savedTakeaways?.pronunciation,
        TakeawayType.Grammar to savedTakeaways?.grammar,
    ).flatMap { (type, items) ->
        items.orEmpty().filterNotNull().map { SavedTakeaway(it.lessonUuid, it.takeawayId, type, it.title, it.date) }
    },
)
