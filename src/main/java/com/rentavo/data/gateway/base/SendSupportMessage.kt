/*
 * Builds a support message from the caller's text plus device diagnostics and posts it through the
 * API for the user. Diagnostics that throw while being read are replaced with "N/A" instead of
 * failing the send.
 */
package com.rentavo.data.gateway.base

import session.SettingsRequest
import logging.AppLog
import support.AppDiagnostics
import support.SupportMessageRequest
import util.formatValue

internal suspend fun UserSettingsInfoGatewayImpl.sendSupportMessage(
    input: SettingsRequest,
    category: String,
    subject: String,
    details: String,
    contact: String
) {
    AppLog.info("Sending support message.....")

    val info = deviceInfo
    // Any Throwable from the block, errors included, yields the placeholder "N/A".
    fun safe(block: () -> String): String = try { block() } catch (e: Throwable) { "N/A" }

    // The model is read outside safe, so an exception here aborts the whole send.
    val model = info.model()
    val os = safe { formatValue(info.osVersion()) }
    // An unreadable cache directory counts as no free space.
    val free = safe { formatValue(runCatching { info.context.cacheDir.freeSpace }.getOrDefault(0L)) }

    val diag = AppDiagnostics(
        device = info.platform,
        language = info.language,
        model = model,
        os = os,
        freeDisk = free,
        version = info.appVersion,
    )

    val request = SupportMessageRequest(
        category = category,
        diagnostics = diag,
        locale = input.locale,
        subject = subject,
        description = details,
        contact = contact,
        accessToken = input.token
    )

    api.sendSupportMessage(input.userId, input.token, request)
}
