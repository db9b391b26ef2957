package unnamed

/**
 * A plan the learner's business (employer, school) provides: its name and its admin, as the
 * settings' subscription tells them.
 */
data class BusinessPlan(
    val adminName: String,
    val companyName: String,
) : SubscriptionPlan() {
    /** The plan as a support request names it. */
    val description: String get() = companyName
}
