package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

/** MainActivity's navigation on its return to the foreground. */
object NavigationSupport {
    /**
     * Hands [onForeground] the destinations the app is on, the front one first, as soon as the
     * activity's [navController] is on one (at once, or on its first destination).
     */
    fun bindNavigation(activity: FragmentActivity, navController: NavController, onForeground: (List<NavDestination>) -> Unit) {
        if (navController.currentDestination != null) {
            onForeground(frontDestinations(activity, navController))
            return
        }
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                controller.removeOnDestinationChangedListener(this)
                onForeground(frontDestinations(activity, controller))
            }
        })
    }

    /** The current destination of each nav host shown, the innermost first, the activity's own last. */
    private fun frontDestinations(activity: FragmentActivity, navController: NavController): List<NavDestination> {
        val nested = mutableListOf<NavDestination>()
        fun walk(manager: FragmentManager) {
            for (fragment in manager.fragments) {
                if (!fragment.isVisible) continue
                walk(fragment.childFragmentManager)
                if (fragment is NavHostFragment && fragment.navController !== navController) {
                    fragment.navController.currentDestination?.let(nested::add)
                }
            }
        }
        walk(activity.supportFragmentManager)
        return nested + listOfNotNull(navController.currentDestination)
    }
}
