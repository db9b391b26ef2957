/*
 * Immutable state for a reached-streak-goal screen: gems and streak counts, display texts, button
 * titles and popup and animation flags.
 */
package unnamed

data class ReachedStreakGoalScreenState(
    val showSharingPopup: Boolean,
    val gems: Int,
    val streak: Int,
    val streakSubtitle: String,
    val title: String,
    val subtitle: String,
    val setGoalBtnTitle: String,
    val declineGoalBtnTitle: String,
    val showStreakAnimation: Boolean,
)
