/*
 * Passes the throwable unchanged to this logger's logError.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import unnamed.Logger

private fun Logger.logLoadUserProfileError(e: Throwable) {
    logError(e)
}
