package unnamed

/** A move along a navigation action with no arguments: Navigation's ActionOnlyNavDirections. */
typealias NavigateToDestination = androidx.navigation.ActionOnlyNavDirections

/** Navigation's NavDirections under the name the code imports. */
typealias NavDirections = androidx.navigation.NavDirections
