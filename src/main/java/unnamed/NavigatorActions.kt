/*
 * Builds argument-free navigation directions for the onboarding flow's actions.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.presentation.ui.screens.onboarding.OnboardingNavigator

/** The onboarding flow's global navigation actions. */
object NavigatorActions {
    /**
     * Only actionId goes into the result.
     */
    fun directionTo(navigator: OnboardingNavigator, actionId: Int): ActionOnlyNavDirections =
        ActionOnlyNavDirections(actionId)
}
