package unnamed

import androidx.navigation.NavDestination

/** The name a destination is logged and checked under: its route, else its id's name. */
fun NavDestination.routeName(): String = route ?: displayName
