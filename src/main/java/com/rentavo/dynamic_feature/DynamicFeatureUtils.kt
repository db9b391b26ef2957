/*
 * Wraps one showConfirmation call for the DfmVisemes feature in a coroutine scope, so the calling
 * coroutine waits until that work finishes.
 */
@file:JvmName("UserConfirmationKt")

package com.rentavo.dynamic_feature

import android.app.Activity
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import unnamed.DynamicFeatureLoaderJob
import unnamed.DynamicFeatureState

internal suspend fun showUserConfirmationDialog(
    mutex: Mutex,
    pending: MutableMap<Int, DynamicFeatureLoaderJob>,
    sessionState: SplitInstallSessionState,
    featureState: MutableStateFlow<DynamicFeatureState>,
    onError: (Throwable) -> Unit,
    splitManager: SplitInstallManager,
    activity: Activity
) {
    // coroutineScope returns only after every coroutine started inside it completes, and a failure
    // in any of them is rethrown here.
    coroutineScope {
        // The feature argument is always DfmVisemes; all other arguments pass through unchanged.
        showConfirmation(mutex, pending, sessionState, DynamicFeature.DfmVisemes, featureState, onError, splitManager, activity)
    }
}
