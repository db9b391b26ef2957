package unnamed

/**
 * Only name reaches the superclass, as planName; id stays local to this class.
 */
internal data class GeneralPlanViaApple(
    val id: String,
    val name: String,
) : AnalyticsViaAppsPlanViaApple(
    planName = name,
)
