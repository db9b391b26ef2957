package com.rentavo.app

import com.android.installreferrer.api.InstallReferrerClient
import unnamed.InstallReferrerInitializer
import unnamed.LogHolder

/*
 * Called after the Play Install Referrer service has been set up
 * (or failed to set up). If setup succeeded, fetch the referrer, log
 * its attribution details and close the service connection.
 */
internal fun handleSetupFinished(
    responseCode: Int,
    listener: InstallReferrerListener,
    initializer: InstallReferrerInitializer,
) {
    // The code is logged before branching, so failed setups still leave a trace.
    LogHolder.logger.debug("ResponseCode = %d", responseCode)
    when (responseCode) {
        // Only a successful setup reads the referrer; every other response code ends after the log
        // line above.
        InstallReferrerClient.InstallReferrerResponse.OK -> {
            fun logReferrerDetails() {
                val response = initializer.client.value.getInstallReferrer()
                LogHolder.logger.debug(
                    "Referrer url = %s, Referrer click time = %d, App install time = %d, Instant experience launched = %b",
                    response.installReferrer,
                    response.referrerClickTimestampSeconds,
                    response.installBeginTimestampSeconds,
                    response.googlePlayInstantParam,
                )
            }
            // A failure reading or logging the referrer is only logged, so the connection below is
            // still closed.
            try {
                logReferrerDetails()
            } catch (e: Throwable) {
                LogHolder.logger.error(e)
            }
            // `endConnection` throws IllegalArgumentException when the service
            // is already unbound; that is logged and otherwise ignored.
            try { val client = (listener.source as InstallReferrerInitializer).client.value; if (client.isReady) client.endConnection() } catch (e: IllegalArgumentException) { LogHolder.logger.warn(e, "InstallReferrer: endConnection after service already unbound") }
        }
        else -> Unit
    }
}
