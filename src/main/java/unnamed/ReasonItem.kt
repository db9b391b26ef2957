package unnamed

/** A goal row of the onboarding's reason screen: the goal, its localized title and icon. */
class ReasonItem(
    goal: UserGoalVerticals,
    val title: String,
    val iconRes: Int,
    isSelectedByDefault: Boolean,
    val isLoading: Boolean,
    val titleRes: Int,
) : ScreenItem(goal, isSelectedByDefault) {
    override fun describe(): String = title
}
