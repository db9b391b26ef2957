@file:JvmName("UserConfirmationKt")

package com.rentavo.dynamic_feature

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import unnamed.FeatureStateFlow
import unnamed.InstallSessionState
import unnamed.IoDispatchingContextProvider
import unnamed.ModuleInstallManager
import unnamed.ResumeCallback

internal suspend fun showUserConfirmationDialog(
    sessionState: InstallSessionState,
    pending: MutableMap<DynamicFeature, CompletableDeferred<UserConfirmationResult>>,
    scope: IoDispatchingContextProvider,
    featureState: FeatureStateFlow,
    resumeCompleted: ResumeCallback,
    splitManager: ModuleInstallManager,
    activity: Activity
) {
    // Always confirms DfmVisemes. coroutineScope returns only after any child started inside it
    // completes, and rethrows a child's failure.
    coroutineScope {
        showConfirmation(sessionState, pending, scope, DynamicFeature.DfmVisemes, featureState, resumeCompleted, splitManager, activity)
    }
}
