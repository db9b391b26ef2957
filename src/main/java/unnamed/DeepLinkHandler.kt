/*
 * Listener for AppsFlyer deep-link results. A found link is logged and its value is sent as an
 * analytics event. Not-found and error results are logged, reported as their own events and then
 * dropped. A deferred link is skipped, and onSkipDeferred(false) is called instead, when the
 * injected isDeferredProcessed check returns true.
 */
package unnamed

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.rentavo.analytics.impl.AnalyticsImpl

internal class DeepLinkHandler(
    private val isDeferredProcessed: () -> Boolean,
    private val onSkipDeferred: (Boolean) -> Unit,
    private val analyticsTracker: AnalyticsImpl
) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        // The when has no else branch, so it must cover every status; a null result means nothing
        // further runs.
        val deepLinkObj: DeepLink? = when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> deepLinkResult.deepLink
            DeepLinkResult.Status.NOT_FOUND -> {
                LogHolder.logger.info("DeepLink not found")
                analyticsTracker.event(DeepLinkNotFoundEvent, null)
                null
            }
            DeepLinkResult.Status.ERROR -> {
                LogHolder.logger.info("There was an error getting DeepLink data: ${deepLinkResult.error}")
                analyticsTracker.event(DeepLinkErrorEvent(errorMessage = deepLinkResult.error.toString()), null)
                null
            }
        }

        deepLinkObj?.let { deepLink ->
            LogHolder.logger.info("DeepLink: $deepLink")
        }

        deepLinkObj?.let { deepLink ->
            run {
                if (deepLink.isDeferred == true) {
                    LogHolder.logger.info("This is a deferred deepLink")
                    // Only deferred links consult this check, so direct links always reach the
                    // value event.
                    if (isDeferredProcessed()) {
                        LogHolder.logger.info("Deferred deepLink was already processed by GCD. This iteration can be skipped.")
                        onSkipDeferred(false)
                        // Returns from the let lambda, so the value event below is not sent.
                        return@let
                    }
                } else {
                    LogHolder.logger.info("This is a direct deepLink")
                }
                LogHolder.logger.debug("DeepLink value: ${deepLink.deepLinkValue}")
                analyticsTracker.event(DeepLinkValueEvent(deepLinkValue = "${deepLink.deepLinkValue}"), null)
            }
        }
    }
}
