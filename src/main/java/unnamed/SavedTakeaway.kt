package unnamed

import com.rentavo.domain.entities.TakeawayType

/** A takeaway the learner saved: the lesson and takeaway it came from, its kind, title and date. */
data class SavedTakeaway(
    val lessonUuid: String,
    val takeawayId: String,
    val type: TakeawayType,
    val title: String,
    val date: String,
)
