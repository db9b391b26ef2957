package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.app.R
import androidx.navigation.ActionOnlyNavDirections

/** The repaired streak's screen shown, and its close (named after its continue button's event). */
data object StreakRepairScreenShown : AnalyticsEvent {
    override val name: String get() = "streak_repair_scrn"
}

data object StreakRepairCloseButton : AnalyticsEvent {
    override val name: String get() = "streak_repair_scrn_close_btn"
}

/** From the repaired streak to the goal it completes (the reached streak goal screen). */
fun RepairStreakDirectionsToSetGoalSuccess() = ActionOnlyNavDirections(R.id.action_repairStreakFragment_to_reachedStreakGoalFragment)
