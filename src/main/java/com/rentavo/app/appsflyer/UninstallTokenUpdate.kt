/*
 * Fetches the notification token and, only on success, sends it to AppsFlyer as the uninstall
 * token. Failures are ignored.
 */
package com.rentavo.app.appsflyer

internal suspend fun AppsFlyerManager.updateUninstallToken() {
    val tokenResult = notificationManager.token()

    if (tokenResult.isSuccess) {
        val appsFlyerToken = tokenResult.getOrThrow()
        settings.appsFlyer.updateServerUninstallToken(
            settings.context.applicationContext,
            appsFlyerToken,
        )
    }
}
