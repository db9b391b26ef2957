/*
 * Logs each AppsFlyer attribution and conversion callback through LogHolder and forwards it to
 * analytics as a typed success or error event. Successful conversion data is deduplicated. The
 * last forwarded payload is kept in an atomic reference, and an identical map arriving again is
 * logged but not tracked.
 */
package com.rentavo.app.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.rentavo.analytics.impl.AnalyticsImpl
import java.util.concurrent.atomic.AtomicReference
import unnamed.AppsFlyerConversionDataError
import unnamed.AppsFlyerConversionDataSuccess
import unnamed.AppsFlyerOpenAttributionError
import unnamed.AppsFlyerOpenAttributionSuccess
import unnamed.LogHolder

/**
 * Централизованная обработка конверсий и deep-links.
 */
class AppsFlyerConversionHandler internal constructor(
    internal val analytics: AnalyticsImpl,
) : AppsFlyerConversionListener {
    /**
     * Holds a copy of the last conversion map sent to analytics. It is null until the first
     * success, so the first payload is always tracked.
     */
    private val lastPayload = AtomicReference<Map<String, Any>?>(null)

    override fun onAppOpenAttribution(data: Map<String, String>) {
        data.forEach { (k, v) ->
            LogHolder.logger.debug("onAppOpenAttribution: $k = $v")
        }
        analytics.trackEvent(AppsFlyerOpenAttributionSuccess(data), null)
    }

    override fun onAttributionFailure(error: String) {
        LogHolder.logger.error(AppsFlyerError("onAttributionFailure: $error"))
        analytics.trackEvent(AppsFlyerOpenAttributionError(error), null)
    }

    override fun onConversionDataFail(error: String) {
        LogHolder.logger.warn(AppsFlyerError("onConversionDataFail: $error"))
        analytics.trackEvent(AppsFlyerConversionDataError(error), null)
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>) {
        val raw: Map<String, Any> = data

        raw.forEach { (k, v) ->
            LogHolder.logger.debug("onConversionDataSuccess: $k = $v")
        }

        // Map equality compares entries, so a different map instance with the same keys and values
        // counts as unchanged.
        if (lastPayload.get() != raw) {
            analytics.trackEvent(AppsFlyerConversionDataSuccess(raw), null)
            // Stores a HashMap copy so that later changes to the caller's mutable map cannot alter
            // the stored payload.
            lastPayload.set(HashMap(raw))
        } else {
            LogHolder.logger.debug("AF payload unchanged – skip analytics")
        }
    }
}
