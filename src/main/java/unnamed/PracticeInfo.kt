package unnamed

/**
 * The learner's practice zone: whether it is on, the saved words (their texts) and takeaways, the
 * stars a practice starts with and the zone's id.
 */
data class PracticeInfo(
    val practiceZoneEnabled: Boolean,
    val savedWords: List<String>?,
    val startPracticeStars: Int?,
    val practiceZoneUuid: String?,
    val savedTakeaways: List<SavedTakeaway>,
) {
    fun withNewPracticeZoneId(zoneId: String): PracticeInfo = copy(practiceZoneUuid = zoneId)
}
