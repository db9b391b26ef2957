package com.rentavo.featuretoggles.impl.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

internal suspend fun FeatureTogglesViewModel.resetAndRestart() {
    // Must complete before exit(0) below kills the process.
    repository.resetAll()
    val appContext = appHolder.app.applicationContext
    // Relaunch the app from a fresh task only while it is in the foreground
    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        val launchIntent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
        // NEW_TASK is required when starting from an application context; CLEAR_TASK drops the old
        // back stack.
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        appContext.startActivity(launchIntent)
        Runtime.getRuntime().exit(0)
    }
}
