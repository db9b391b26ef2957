/*
 * Logs any error passed to it, except a user-not-found authentication failure, which is silently
 * ignored.
 */
package com.rentavo.presentation.ui.screens

import com.rentavo.domain.exceptions.AuthenticationException
import logging.AppLog

class HandleIntentErrorHandler : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        if (error !is AuthenticationException.UserNotFoundException) {
            AppLog.error(error)
        }
    }

}
