/*
 * Exception wrapping AppsFlyer callback failure text so the logger receives a throwable.
 */
package com.rentavo.app.appsflyer

internal data class AppsFlyerError(
    override val message: String,
) : Exception(message)
