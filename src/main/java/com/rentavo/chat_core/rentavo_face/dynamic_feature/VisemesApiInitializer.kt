/*
 * Starts installing the visemes dynamic feature in the supplied scope, unless the first value of
 * the state flow is already Ready. Before installing, it sends a VisemesLoadStarted event and
 * starts a collector that logs each state the flow emits. isReady and instanceOrNull read only the
 * first value of the flow, so they reflect the state at the moment they are called.
 */
package com.rentavo.chat_core.rentavo_face.dynamic_feature

import analytics.AnalyticsTracker
import analytics.VisemesLoadStarted
import com.rentavo.dynamic_feature.DynamicFeatureManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLog
import visemesapi.Failed
import visemesapi.Loading
import visemesapi.NotLoaded
import visemesapi.Ready
import visemesapi.VisemesApiState

class VisemesApiInitializer(
    private val dynamicFeatureManager: DynamicFeatureManager,
    private val tracker: AnalyticsTracker,
    private val state: Flow<VisemesApiState>,
    private val scope: CoroutineScope,
) {
    fun initialize() {
        scope.launch {
            if (isReady()) {
                AppLog.info("Skip initialization, visemes api is ready")
                return@launch
            }
            tracker.track(VisemesLoadStarted, null)
            // Logs state changes while the feature is being installed
            state
                .onEach {
                    when (it) {
                        is Loading -> AppLog.info("Loading visemes api ${it.progress}%")
                        is Ready -> AppLog.info("Visemes api is ready, ${it.api}}")
                        is Failed -> AppLog.error(it.error.cause, "Error while loading visemes api")
                        is NotLoaded -> AppLog.info("Visemes api is not loaded")
                    }
                }.launchIn(this)
            dynamicFeatureManager.featureInstaller().install()
        }
    }

    suspend fun isReady(): Boolean {
        return state.first() is Ready
    }

    /**
     * Gives null for every state except Ready.
     */
    suspend fun instanceOrNull(): VisemesApi? = (state.first() as? Ready)?.api
}
