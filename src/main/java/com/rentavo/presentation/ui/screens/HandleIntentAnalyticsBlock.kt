/*
 * Given the app status info, tracks an app-opened analytics event carrying the stored app status
 * and the info's source, but only when the intent's push_notification extra is true.
 */
package com.rentavo.presentation.ui.screens

import android.content.Intent
import appstatus.AppStatusInfo
import com.rentavo.domain.analytics.AnalyticsEvent
import analytics.AppOpenedEvent

class HandleIntentAnalyticsBlock(
    private val intent: Intent,
    private val viewModel: MainViewModelImpl,
    private val appStatus: AnalyticsEvent.AppStatus,
) : suspend (AppStatusInfo) -> Unit {

    override suspend fun invoke(info: AppStatusInfo) {
        val source = info.source
        if (intent.getBooleanExtra("push_notification", false)) {
            // Each extra with a non-null value becomes an additional property keyed by its name;
            // null values are dropped, and an intent without extras sends null properties.
            viewModel.analyticsEventSink.track(
                event = AppOpenedEvent(
                    appStatus = appStatus,
                    source = source
                ),
                additionalProperties = intent.extras?.let { bundle ->
                    bundle.keySet().mapNotNull { key ->
                        @Suppress("DEPRECATION")
                        bundle.get(key)?.let { key to it }
                    }.toMap()
                }
            )
        }
    }

}
