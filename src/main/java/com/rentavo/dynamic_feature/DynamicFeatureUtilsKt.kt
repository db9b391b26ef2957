/*
 * Connects Play Core split-install sessions to the feature loader's state flows and callbacks.
 * showConfirmation stores a pending job under its session id and opens the install confirmation
 * dialog. handleConfirmationResult later takes every pending job under the same mutex and either
 * accepts it or fails it. Both calls must share one jobs map and one mutex. toDynamicFeatureError
 * maps a failed session's error code to a typed error, findObjectInstance fetches a Kotlin
 * object's singleton by reflection, and awaitInstanceOrNull suspends until a ready or error state
 * appears.
 */
@file:JvmName("DynamicFeatureUtilsKt")

package com.rentavo.dynamic_feature

import android.app.Activity
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.rentavo.avatar.visemes.core.api.VisemesApi
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.DynamicFeatureErrorState
import unnamed.DynamicFeatureLoaderJob
import unnamed.DynamicFeatureReadyState
import unnamed.DynamicFeatureState
import unnamed.LogHolder

fun toDynamicFeatureError(state: SplitInstallSessionState): DynamicFeatureError.BaseDynamicFeatureError {
    return when (state.errorCode()) {
        // module unavailable
        -2 -> DynamicFeatureError.ModuleUnavailableError()
        // network error
        -6 -> DynamicFeatureError.NetworkError()
        // insufficient storage
        -10 -> DynamicFeatureError.InsufficientStorageError()
        else -> DynamicFeatureError.UnknownError()
    }
}

suspend fun handleConfirmationResult(
    jobs: LinkedHashMap<Int, DynamicFeatureLoaderJob>,
    mutex: Mutex,
    requestCode: Int,
    resultCode: Int
) {
    // 123 is the request code of the installation confirmation dialog
    if (requestCode != 123) return

    LogHolder.logger.tag("Example_DynamicFeatureLoader")
    LogHolder.logger.debug("Received confirmation dialog result: $resultCode")

    mutex.withLock {
        // Copying and clearing under the lock lets one dialog result settle every pending job, not
        // only the one whose session opened the dialog, and the callbacks then run on the stable
        // copy.
        val map = jobs.toMap()
        jobs.clear()

        if (resultCode == Activity.RESULT_OK) {
            LogHolder.logger.tag("Example_DynamicFeatureLoader")
            LogHolder.logger.info("User accepted dynamic feature installation")
            map.values.forEach { it.onAccepted() }
        } else {
            LogHolder.logger.tag("Example_DynamicFeatureLoader")
            LogHolder.logger.warn("User rejected dynamic feature installation")
            val exception = UserRejectedException("User rejected installation")
            map.values.forEach { job ->
                job.stateFlow.value = DynamicFeatureErrorState(
                    DynamicFeatureError.UserConfirmationDialogError(exception)
                )
                // The error state is set before onFailure, so collectors of the flow see the
                // error.
                job.onFailure(exception)
            }
        }
    }
}

fun DynamicFeature.findObjectInstance(entryPointClass: Class<*>): VisemesApi? {
    // A Kotlin object is compiled to a static INSTANCE field of its own type, so get(null) reads
    // that static field; the cast throws if the object does not implement VisemesApi.
    val instanceField = entryPointClass.declaredFields.firstOrNull {
        it.name == "INSTANCE" && it.type == entryPointClass
    }
    if (instanceField != null) {
        return instanceField.get(null) as VisemesApi
    }
    error("Invalid feature entry point. com.rentavo.avatar.visemes.frames.ondemand.VisemesImpl must be a Kotlin object")
}

suspend fun showConfirmation(
    mutex: Mutex,
    jobs: MutableMap<Int, DynamicFeatureLoaderJob>,
    sessionState: SplitInstallSessionState,
    feature: DynamicFeature,
    stateFlow: MutableStateFlow<DynamicFeatureState>,
    onError: (Throwable) -> Unit,
    installManager: SplitInstallManager,
    activity: Activity
) {
    mutex.withLock {
        // The job is stored before the dialog opens, so a result that arrives quickly still finds
        // it; acceptance runs an empty callback here.
        jobs[sessionState.sessionId()] = DynamicFeatureLoaderJob(sessionState, feature, stateFlow, {}, { onError(it) })
    }

    try {
        installManager.startConfirmationDialogForResult(sessionState, activity, 123)
    } catch (e: Exception) {
        // If the coroutine was cancelled, this throws, and the job stays in the map with onError
        // not called.
        coroutineContext.ensureActive()
        mutex.withLock {
            jobs.remove(sessionState.sessionId())
        }
        val error = DynamicFeatureError.DownloadError(e)
        stateFlow.value = DynamicFeatureErrorState(error)
        onError(e)
    }
}

// Waits for a terminal state and returns the loaded instance, otherwise null
suspend fun MutableStateFlow<DynamicFeatureState>.awaitInstanceOrNull(): Any? {
    // first also matches the current value, so a flow that is already terminal returns at once.
    val terminalState = first { it is DynamicFeatureReadyState || it is DynamicFeatureErrorState }
    return (terminalState as? DynamicFeatureReadyState)?.instance
}
