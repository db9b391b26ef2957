/*
 * A navigation action to a role-play scenario's details that carries the picked ScenarioItem as a
 * Parcelable argument.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.lessons.ScenarioItem

/** From the role-play scenarios to a scenario's details (argument "scenarioItem"). */
data class ActionRolePlayFragmentToRolePlayScenario(val scenarioItem: ScenarioItem) : NavDirections {
    override val actionId: Int get() = R.id.action_rolePlayFragment_to_rolePlayScenario
    /**
     * A new Bundle is built on each read. The key must match the destination's argument name.
     */
    override val arguments: Bundle get() = Bundle().apply { putParcelable("scenarioItem", scenarioItem) }
}
