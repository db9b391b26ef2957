package com.rentavo.analytics.impl

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.rentavo.analytics.AnalyticsEvent

/** AppsFlyer as the analytics use it: the SDK, the device id for anonymous users, event sending. */
class AppsFlyerConfig(
    private val context: Context,
    val appsFlyerLib: AppsFlyerLib,
    val deviceIdProvider: DeviceIdProvider,
) {
    /** Logs the event under its name; the outcome is reported to [success] or [failed]. */
    fun sendEvent(
        event: AnalyticsEvent,
        success: (String) -> Unit,
        failed: (String?, Int?, String?) -> Unit,
        properties: Map<String, Any?>,
    ) {
        val name = event.name
        appsFlyerLib.logEvent(context.applicationContext, name, properties, object : AppsFlyerRequestListener {
            override fun onSuccess() = success(name)
            override fun onError(errorCode: Int, errorDesc: String) = failed(name, errorCode, errorDesc)
        })
    }
}
