package unnamed

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's view model as its fragment sees it: the one-shot navigation, message and error
 * events it collects, the busy flag, and the navigation calls (NavDirectionsViewModelImpl).
 */
interface NavDirectionsViewModel {
    val navigationEvents: SharedFlow<EventWrapper<NavDirections>>
    val navigateWithHostEvents: SharedFlow<EventWrapper<NavigateToDestination>>
    val navigateBackToEvents: SharedFlow<EventWrapper<Pair<Int, Boolean>>>
    val messageEvents: SharedFlow<EventWrapper<String>>
    val errorEvents: SharedFlow<EventWrapper<Pair<String, Throwable?>>>
    val navigateBackEvents: SharedFlow<EventWrapper<NavBackResult?>>
    val busy: StateFlow<Boolean>

    fun navigate(navDirections: NavDirections, route: String? = null)
    fun navigateBack(navBackResult: NavBackResult?)
    fun navigateBackTo(backStackId: Int, inclusive: Boolean)
    fun navigateWithHost(destination: NavigateToDestination)
    fun setBusy()
    fun handleNonErrorMessage(message: String)
}
