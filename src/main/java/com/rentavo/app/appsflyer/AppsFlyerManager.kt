package com.rentavo.app.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.presentation.notification.FcmTokenProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppsFlyerUninstallTracker
import unnamed.DeviceInfo

/**
 * Starts AppsFlyer for the app: conversions and deep links go to [AppsFlyerConversionHandler],
 * the device is the customer, and the FCM token is handed over for uninstall measurement.
 */
class AppsFlyerManager(
    val context: Context,
    internal val analytics: AnalyticsImpl,
    internal val deviceInfo: DeviceInfo,
    internal val settings: AppsFlyerUninstallTracker,
    internal val notificationManager: FcmTokenProviderImpl,
    internal val scope: CoroutineScope,
    internal val appsFlyer: AppsFlyerLib,
) {
    fun initialize() {
        // The SDK's servers are the ones the appsflyer_host setting names.
        appsFlyer.setHost("", context.getString(R.string.appsflyer_host))
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerConversionHandler(analytics), context)
        appsFlyer.setCustomerUserId(deviceInfo.deviceId())
        appsFlyer.start(context)
        scope.launch { updateUninstallToken() }
    }
}
