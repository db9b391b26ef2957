/*
 * Wraps the dynamic feature loader for the visemes feature, exposing its state flow and reading
 * ready instances from it. initialize checks readiness first, then, in one coroutine on the given
 * scope, launches a logger for every state and asks the loader to start downloading.
 * instanceOrNull and isReady each suspend for the first state emitted and succeed only when it is
 * a ready state.
 */
package com.rentavo.avatar.visemes.core.impl.feature

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.avatar.visemes.core.api.VisemesApi
import com.rentavo.dynamic_feature.DynamicFeature
import com.rentavo.dynamic_feature.DynamicFeatureLoaderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.DynamicFeatureErrorState
import unnamed.DynamicFeatureLoadingState
import unnamed.DynamicFeatureNotLoadedState
import unnamed.DynamicFeatureReadyState
import unnamed.LogHolder

class VisemesFeatureLoaderImpl(
    val api: DynamicFeatureLoaderImpl,
    private val scope: CoroutineScope,
    private val analytics: AnalyticsImpl
) {

    /**
     * State stream for the visemes feature, taken once at construction and shared by all three
     * methods.
     */
    val stateFlow = api.featureFlow(DynamicFeature.DfmVisemes)

    fun initialize() {
        scope.launch {
            if (isReady()) {
                LogHolder.debug("Skip initialization, visemes api is ready")
                // Returning here attaches no logger and requests no download.
                return@launch
            }

            // Log loading progress in the background while the feature is requested
            stateFlow.onEach { state ->
                when (state) {
                    is DynamicFeatureLoadingState ->
                        LogHolder.debug("Loading visemes api ${state.progress}%")

                    is DynamicFeatureReadyState ->
                        LogHolder.debug("Visemes api is ready, ${state.instance}}")

                    is DynamicFeatureErrorState ->
                        LogHolder.error(
                            state.error.cause,
                            "Error while loading visemes api"
                        )

                    is DynamicFeatureNotLoadedState ->
                        LogHolder.debug("Visemes api is not loaded")
                }
            }.launchIn(this)

            api.startDownload()
        }
    }

    suspend fun instanceOrNull(): VisemesApi? {
        // Null for any state other than ready.
        return (stateFlow.first() as? DynamicFeatureReadyState)?.instance
    }

    suspend fun isReady(): Boolean {
        return stateFlow.first() is DynamicFeatureReadyState
    }

}
