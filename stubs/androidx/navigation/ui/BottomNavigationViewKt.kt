// Stands in for androidx.navigation:navigation-ui's bottom-bar binding (NavigationUI), which the
// registry here doesn't serve (2.6.0 to 2.9.0 refused): only setupWithNavController, as MainFlowHostFragment calls it.
// A tapped tab navigates to the destination of its id, keeping one copy of each tab on the stack;
// the tab of the current destination (or of a graph holding it) is shown selected.
package androidx.navigation.ui

import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView

fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item ->
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        runCatching { navController.navigate(item.itemId, null, options) }.isSuccess
    }
    navController.addOnDestinationChangedListener { _, destination, _ ->
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}
