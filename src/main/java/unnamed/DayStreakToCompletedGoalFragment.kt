package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.app.R

/** From the day streak to the reached streak goal screen, with no arguments. */
class DayStreakToCompletedGoalFragment : NavDirections {
    override val actionId: Int get() = R.id.action_dayStreakFragment_to_reachedStreakGoalFragment
    override val arguments: Bundle get() = Bundle()
}
