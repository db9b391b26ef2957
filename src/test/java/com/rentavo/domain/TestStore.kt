/*
 * Builds an AppDataStore with real analytics clients inside Robolectric, so test classes get a
 * store wired the same way.
 */
package com.rentavo.domain

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.data.manager.AppDataStore
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ChatConfig

/** The app's data store as App builds it, with analytics that send nowhere. */
fun testStore(): AppDataStore {
    val context = RuntimeEnvironment.getApplication()
    // The app's package info is made to request INTERNET before Mixpanel and the other clients are
    // created.
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
    // Mixpanel is given a local server URL.
    val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
    val analytics = AnalyticsImpl(
        { mixpanel },
        FirebaseAnalytics.getInstance(context),
        { "device-1" },
        AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" },
        { _, _ -> },
    )
    // Json here is the default instance, with no extra settings.
    return AppDataStore(context, Json, analytics, ChatConfig())
}
