/*
 * Singleton VisemesApiProvider holding its state in a MutableStateFlow that starts at NotLoaded,
 * plus an IO-dispatcher coroutine scope and a nullable job slot.
 */
package com.rentavo.chat_core.rentavo_face.dynamic_feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import visemesapi.NotLoaded
import visemesapi.VisemesApiProvider
import visemesapi.VisemesApiState

object FakeVisemesApi : VisemesApiProvider {
    private val scope = CoroutineScope(Dispatchers.IO)
    private var job: Job? = null
    private val _state = MutableStateFlow<VisemesApiState>(NotLoaded())
    /**
     * Read-only view of the private state flow, so outside callers can observe but not set it.
     */
    val fakeState: StateFlow<VisemesApiState> = _state
}
