package com.rentavo.app

import unnamed.InstallReferrerInitializer
import unnamed.LogHolder

/*
 * Starts the client's connection to the Play Install Referrer
 * service. The result is handled by `InstallReferrerListener`;
 * any failure here is logged.
 */
internal fun InstallReferrerInitializer.startConnection() {
    // A throw from startConnection is logged here instead of reaching the caller.
    try {
        client.value.startConnection(InstallReferrerListener(this))
    } catch (e: Throwable) {
        LogHolder.logger.error(e)
    }
}
