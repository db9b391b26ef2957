package com.rentavo.dynamic_feature

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.rentavo.analytics.impl.AnalyticsImpl
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppLogger
import unnamed.DynamicFeatureErrorState
import unnamed.DynamicFeatureLoaderJob
import unnamed.DynamicFeatureLoadingState
import unnamed.DynamicFeatureReadyState
import unnamed.DynamicFeatureState
import unnamed.LogHolder

/**
 * Downloads the DfmVisemes module on demand. It keeps one state flow per feature, shared by
 * every collector.
 */
class DynamicFeatureLoaderImpl(
    private val appContext: Context,
    @JvmField internal val scope: CoroutineScope,
    @JvmField internal val analytics: AnalyticsImpl,
) {
    @JvmField internal var activityRef: WeakReference<Activity>? = null
    private val stateMutex = Mutex()

    // per-feature state
    private val featureStates = mutableMapOf<DynamicFeature, MutableStateFlow<DynamicFeatureState>>()
    // serializes feature downloads
    private val downloadMutex = Mutex()

    // installs waiting for the user's confirmation, by install session id
    @JvmField internal val pending = LinkedHashMap<Int, DynamicFeatureLoaderJob>()
    @JvmField internal val requestMutex = Mutex()
    // when each install session was first seen pending or downloading, by session id
    @JvmField internal val listeners = mutableMapOf<Int, Long>()
    // created on first use
    private val splitManagerLazy = lazy { SplitInstallManagerFactory.create(appContext) }

    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        // Returns at once; the result is handled later in a coroutine on scope.
        scope.launch {
            handleConfirmationResult(pending, requestMutex, requestCode, resultCode)
        }
    }

    /**
     * computeIfAbsent under stateMutex gives concurrent callers the same flow. A new flow starts
     * as Loading at 0 percent.
     */
    private suspend fun internalFeatureState(feature: DynamicFeature): MutableStateFlow<DynamicFeatureState> = stateMutex.withLock {
        featureStates.computeIfAbsent(feature) { MutableStateFlow(DynamicFeatureLoadingState(0)) }
    }

    fun featureFlow(feature: DynamicFeature): Flow<DynamicFeatureState> {
        // The state is looked up only when collection starts, so featureFlow itself neither
        // suspends nor creates it.
        return flow { emitAll(internalFeatureState(feature)) }
    }

    // --- per-feature download with confirmation wait ---
    fun startDownload(): Deferred<Unit> {
        val feature = DynamicFeature.DfmVisemes

        AppLogger.tag("Rentavo_DynamicFeatureLoader").trace("before download feature (isRetry = false, mutexLocked = ${downloadMutex.isLocked}) $feature")
        return scope.async {
            // Calls run one at a time. A later call sees the state the earlier one left and may
            // return without work.
            downloadMutex.withLock {
                val feature = DynamicFeature.DfmVisemes
                AppLogger.tag("Rentavo_DynamicFeatureLoader").debug("start downloading ${DynamicFeatureConstants.FEATURE} $feature")
                if (!feature.isDownloadable) return@withLock

                val state = internalFeatureState(feature)
                val current = state.value
                if (current is DynamicFeatureReadyState) return@withLock
                // Progress above 0 means a download is already running. The initial Loading(0)
                // still starts one.
                if (current is DynamicFeatureLoadingState && (current.progress ?: 0) > 0) return@withLock

                requestFeatureDownload(state)
            }
        }
    }

    private suspend fun requestFeatureDownload(
        featureState: MutableStateFlow<DynamicFeatureState>
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        val request = SplitInstallRequest.newBuilder()
            .addModule("frames_ondemand")
            .build()

        // install session id shared by the callbacks
        val sessionId = AtomicInteger(0)
        val resumed = AtomicBoolean(false)
        // Whichever outcome comes first resumes the download; later ones are dropped.
        lateinit var stateHandler: DynamicFeatureStateHandler
        val resumeCompleted = { _: Any? -> if (resumed.compareAndSet(false, true)) { splitManager().unregisterListener(stateHandler); continuation.resume(Unit) } }
        val resumeExceptionally = { e: Throwable -> if (resumed.compareAndSet(false, true)) { splitManager().unregisterListener(stateHandler); continuation.resumeWithException(e) } }

        val cleanupListener = { sessionId.get() }

        stateHandler = DynamicFeatureStateHandler(cleanupListener, this, featureState, resumeExceptionally, resumeCompleted)

        // register listener for the specific feature
        splitManager().registerListener(stateHandler)
        // clean up when the coroutine is cancelled
        continuation.invokeOnCancellation {
            splitManager().unregisterListener(stateHandler)
            if (sessionId.get() != 0) splitManager().cancelInstall(sessionId.get())
        }

        // start installing the module
        val task = splitManager().startInstall(request)

        val finishFeature = { id: Int ->
            LogHolder.logger.tag("Rentavo_DynamicFeatureLoader")
            LogHolder.logger.debug("success, session id $id")
            sessionId.set(id)
            // session id 0: the module is already installed and no status updates follow
            if (id == 0) resumeCompleted(null)
        }
        val complete1 = OnSuccessListener<Int> { finishFeature(it) }
        val complete2 = OnFailureListener { e ->
            LogHolder.logger.tag("Rentavo_DynamicFeatureLoader")
            LogHolder.logger.error(e, "failure")
            featureState.value = DynamicFeatureErrorState(DynamicFeatureError.DownloadError(e))
            resumeExceptionally(e)
        }

        // A failed start is reported straight to featureState. Success hands the session id to
        // the shared holder the state handler reads.
        task.addOnSuccessListener(complete1).addOnFailureListener(complete2)
    }

    /**
     * Created on the first call and reused afterwards.
     */
    fun splitManager(): SplitInstallManager = splitManagerLazy.value
}
