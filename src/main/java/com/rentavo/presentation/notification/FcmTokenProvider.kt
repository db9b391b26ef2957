/*
 * Fetches the FCM token, giving an empty string when retrieval fails.
 */
package com.rentavo.presentation.notification

suspend fun FcmTokenProviderImpl.tokenOrEmpty(): String =
    token().getOrNull().orEmpty()
