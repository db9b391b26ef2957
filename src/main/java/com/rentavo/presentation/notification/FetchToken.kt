package com.rentavo.presentation.notification

/** The device's push token; a failure to get it is thrown (token() has already logged it). */
suspend fun FcmTokenProviderImpl.fetchToken(): String = token().getOrThrow()
