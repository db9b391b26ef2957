package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether MainFlowHostFragment's bottom navigation shows: each screen sets it as its view is made
 * (BaseComposeFragment, from the screen's isBottomNavVisible) and the host follows visibilityFlow.
 */
class Navigator {
    private val visibility = MutableStateFlow(true)
    val visibilityFlow: StateFlow<Boolean> = visibility.asStateFlow()

    fun setVisible(visible: Boolean) {
        visibility.value = visible
    }
}
