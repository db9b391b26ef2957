package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the transport's session is up: [state] is true while the session of [incarnation] is
 * both [active] (room connected) and [ready] (the agent answered). Callers change the inputs under
 * [lock] and then call [refresh].
 */
class FlowGate {
    val lock = Any()
    var incarnation: JobToken? = null
    var ready = false
    var active = false

    private val open = MutableStateFlow(false)
    val state: StateFlow<Boolean> = open.asStateFlow()

    fun refresh() {
        synchronized(lock) { open.value = incarnation != null && ready && active }
    }
}
