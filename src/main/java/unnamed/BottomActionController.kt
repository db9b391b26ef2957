package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The chat's low-speed setting for the tutor's audio: [isLowSpeed] (off until set) and the
 * [playbackSpeed] it gives, 0.8x when low and 1.0x otherwise, as the chat's slow replays play.
 * The chat view model makes one per screen, on its scope.
 */
class BottomActionController(scope: CoroutineScope) {
    val isLowSpeed = MutableStateFlow(false)

    val playbackSpeed: StateFlow<Float> =
        isLowSpeed.map { if (it) 0.8f else 1.0f }.stateIn(scope, SharingStarted.Eagerly, 1.0f)
}
