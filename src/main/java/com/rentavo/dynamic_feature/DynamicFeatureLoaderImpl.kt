package com.rentavo.dynamic_feature

import DynamicFeatureErrorState
import DynamicFeatureIdleState
import Feature
import Logger
import com.rentavo.avatar.visemes.core.api.VisemesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DynamicFeatureLoaderImpl(private val scope: CoroutineScope) {
    /**
     * One state flow per feature, created idle on first request and guarded by stateMutex.
     */
    private val featureStates = mutableMapOf<DynamicFeature, MutableStateFlow<Feature>>()
    private val stateMutex = Mutex()
    private val downloadMutex = Mutex()

    private val pending = mutableMapOf<Int, Any>()
    private val requestMutex = Mutex()

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Returns at once; the result is handled later in a coroutine on scope.
        scope.launch {
            handleActivityResult(pending, requestMutex, requestCode, resultCode)
        }
    }

    /**
     * Cold flow: each collector gets the shared visemes state flow, which never completes.
     */
    val featureFlow: Flow<Feature> = flow {
        emitAll(internalFeatureStateFlow(DynamicFeature.DfmVisemes))
    }

    suspend fun requestFeatureDownload(stateFlow: MutableStateFlow<Feature>): Any = requestMutex.withLock {
        stateFlow
    }

    suspend fun internalFeatureStateFlow(
        feature: DynamicFeature,
    ): MutableStateFlow<Feature> = stateMutex.withLock {
        // Lookup and creation share one lock, so concurrent callers get the same flow instance.
        featureStates.getOrPut(feature) { MutableStateFlow(DynamicFeatureIdleState) }
    }

    private suspend fun startDownload(): VisemesApi? = coroutineScope {
        val feature = DynamicFeature.DfmVisemes

        try {
            val state = internalFeatureStateFlow(feature)

            downloadMutex.withLock {
                val value = state.value
                // Only an idle or failed feature is expected to be downloaded again
                if (value !is DynamicFeatureIdleState && value !is DynamicFeatureErrorState) {
                    logger.tag("Rentavo_DynamicFeatureLoader")
                    logger.debug("should not start downloading feature $feature")
                } else {
                    logger.tag("Rentavo_DynamicFeatureLoader")
                    logger.debug("should start downloading feature $feature")
                }
            }

            logger.tag("Rentavo_DynamicFeatureLoader")
            logger.debug("start downloading feature (isRetry = false) $feature")
            requestFeatureDownload(state)

            logger.tag("Rentavo_DynamicFeatureLoader")
            logger.debug("await instance of the feature $feature ...")
            // Suspends until the state is a VisemeEvent or an error state; null on error.
            state.awaitInstanceOrNull<VisemesApi>()
        } catch (t: Throwable) {
            if (!coroutineContext.isActive) {
                logger.tag("Rentavo_DynamicFeatureLoader")
                logger.debug("download feature $feature cancelled")
            }
            // Rethrows when cancelled, so cancellation is never recorded as a download error.
            coroutineContext.ensureActive()

            val error = DynamicFeatureError.DownloadError(t)
            val errorState = DynamicFeatureErrorState(error)
            logger.tag("Rentavo_DynamicFeatureLoader")
            logger.error("download feature $feature failed")
            // Published on the shared flow so featureFlow collectors see the failure; an error
            // state also allows a later download.
            internalFeatureStateFlow(feature).emit(errorState)
            null
        }
    }

    private val logger get() = Logger.logger
}
