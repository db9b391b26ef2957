/*
 * Logs each activity's resume and pause and forwards both to the app's dynamic feature module
 * initializer; every other callback does nothing. On resume, the app's foreground flag is passed
 * along and then cleared, so only the first resume after the flag is set sees true.
 */
package com.rentavo.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import unnamed.LogHolder

class ActivityTrackingCallbacks(
    private val app: App,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        Unit
    }

    override fun onActivityResumed(activity: Activity) {
        LogHolder.logger.debug("Activity resumed: ${activity::class.java.simpleName}")
        val app = app
        app.dynamicFeatureModuleInitializer.onResume(activity, app.isInForeground)
        // The flag is read on the line above before being cleared here; swapping the two lines
        // would always pass false.
        app.isInForeground = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Unit
    }

    override fun onActivityPaused(activity: Activity) {
        LogHolder.logger.debug("Activity paused: ${activity::class.java.simpleName}")
        app.dynamicFeatureModuleInitializer.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        Unit
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Unit
    }

    override fun onActivityDestroyed(activity: Activity) {
        Unit
    }
}
