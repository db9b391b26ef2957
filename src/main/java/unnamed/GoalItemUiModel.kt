package unnamed

/**
 * One goal row of the settings' goal screen: the goal ([value], its id and whether the learner
 * has it), its localized title and icon.
 */
data class GoalItemUiModel(
    val value: UserGoalVerticals2,
    val title: String,
    val iconRes: Int,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val titleRes: Int,
)
