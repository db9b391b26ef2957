package com.rentavo.app.appsflyer

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppsFlyerUninstallTracker
import unnamed.DeviceInfo

@RunWith(RobolectricTestRunner::class)
class AppsFlyerManagerTest {
    @Test
    fun appsFlyerStartsAgainstThisMachine() {
        val app = RuntimeEnvironment.getApplication()
        val appsFlyer = AppsFlyerLib.getInstance()
        val analytics = AnalyticsImpl({ error("no Mixpanel here") }, FirebaseAnalytics.getInstance(app), { "device-1" },
            AppsFlyerConfig(app, appsFlyer) { "device-1" }, { _, _ -> })
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        AppsFlyerManager(app, analytics, DeviceInfo(app), AppsFlyerUninstallTracker(appsFlyer, app), FcmTokenProviderImpl(), scope, appsFlyer)
            .initialize()
        scope.cancel()

        assertEquals("localhost", appsFlyer.hostName)
    }
}
