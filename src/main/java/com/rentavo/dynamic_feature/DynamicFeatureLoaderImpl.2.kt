package com.rentavo.dynamic_feature

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ActivityProvider
import unnamed.AppLogger
import unnamed.ArgumentsSupplier
import unnamed.CancellationHandler
import unnamed.DownloadFailureListener
import unnamed.FeatureStateFlow
import unnamed.ModuleInstallManager
import unnamed.ModuleInstallManagerFactory
import unnamed.ModuleInstallRequest
import unnamed.MultiCallback
import unnamed.ResumeCallback
import unnamed.ResumeOnceCallback
import unnamed.SuccessListener

/**
 * Downloads the DfmVisemes module on demand. It keeps one FeatureStateFlow per feature, shared by
 * every collector.
 */
class DynamicFeatureLoaderImpl(
    private val appContext: Context,
    private val scope: CoroutineScope,
    private val activityProvider: ActivityProvider,
) {
    private var activityRef: WeakReference<Activity>? = null
    private val stateMutex = Mutex()

    // per-feature state
    private val featureStates = mutableMapOf<DynamicFeature, FeatureStateFlow>()
    // pending dynamic features user confirmations
    private val pending = mutableMapOf<DynamicFeature, CompletableDeferred<UserConfirmationResult>>()
    // serializes feature downloads
    private val downloadMutex = Mutex()
    private val confirmationMutex = Mutex()
    // ai pack dynamic feature listeners
    private val listeners = mutableMapOf<DynamicFeature, DynamicFeatureStateHandler>()
    // created on first use
    private val splitManagerLazy = lazy { ModuleInstallManagerFactory.create(appContext) }

    /**
     * computeIfAbsent under stateMutex gives concurrent callers the same flow. A new flow starts
     * as Loading at 0 percent.
     */
    private suspend fun internalFeatureState(feature: DynamicFeature): FeatureStateFlow = stateMutex.withLock {
        featureStates.computeIfAbsent(feature) { FeatureStateFlow(DynamicFeatureState.Loading(feature, 0)) }
    }

    fun featureFlow(): Flow<DynamicFeatureState> {
        val feature = DynamicFeature.DfmVisemes
        // The state is looked up only when collection starts, so featureFlow itself neither
        // suspends nor creates it.
        return flow { emitAll(internalFeatureState(feature)) }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Handled on scope so the activity callback returns at once. The result goes to the
        // matching waiter in pending.
        scope.launch {
            handleConfirmationResult(pending, confirmationMutex, requestCode, resultCode)
        }
    }

    // --- per-feature download with confirmation wait ---
    fun startDownload(): Deferred<Unit> {
        val feature = DynamicFeature.DfmVisemes

        AppLogger.tag("Rentavo_DynamicFeatureLoader").verbose("before download feature (isRetry = false, mutexLocked = ${downloadMutex.isLocked}) $feature")
        return scope.async {
            // Calls run one at a time. A later call sees the state the earlier one left and may
            // return without work.
            downloadMutex.withLock {
                val feature = DynamicFeature.DfmVisemes
                AppLogger.tag("Rentavo_DynamicFeatureLoader").debug("start downloading ${DynamicFeatureConstants.FEATURE} $feature")
                if (!feature.isDownloadable) return@withLock

                val state = internalFeatureState(feature)
                val current = state.value
                if (current is DynamicFeatureState.Completed) return@withLock
                // Progress above 0 means a download is already running. The initial Loading(0)
                // still starts one.
                if (current is DynamicFeatureState.Loading && current.progressPercent > 0) return@withLock

                requestFeatureDownload(state)
            }
        }
    }

    private suspend fun requestFeatureDownload(
        featureState: FeatureStateFlow
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        val request = ModuleInstallRequest.newBuilder()
            .addModule("frames_ondemand")
            .build()

        // install session id shared by the callbacks
        val sessionId = AtomicInteger(0)
        val resumed = AtomicBoolean(false)
        val callbacks = ResumeOnceCallback(resumed, continuation)
        val resumeCompleted = ResumeCallback(continuation, callbacks)
        val resumeExceptionally = ResumeCallback(continuation, callbacks)

        val cleanupListener = ArgumentsSupplier(sessionId)

        val stateHandler = DynamicFeatureStateHandler(cleanupListener, this, featureState, resumeExceptionally, resumeCompleted)

        // register listener for the specific feature
        splitManager().registerListener(stateHandler)
        // clean up when the coroutine is cancelled
        continuation.invokeOnCancellation(CancellationHandler(this, stateHandler, sessionId, featureState))

        // start installing the module
        val task = splitManager().startInstall(request)

        val finishFeature = MultiCallback(sessionId, this)
        val complete1 = SuccessListener(finishFeature)
        val complete2 = DownloadFailureListener(featureState)

        // A failed start is reported straight to featureState. Success hands the shared sessionId
        // holder to MultiCallback.
        task.addOnSuccessListener(complete1).addOnFailureListener(complete2)
    }

    /**
     * Created on the first call and reused afterwards.
     */
    private fun splitManager(): ModuleInstallManager = splitManagerLazy.value
}
