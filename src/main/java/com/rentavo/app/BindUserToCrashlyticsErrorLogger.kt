/*
 * Logs the given throwable with a fixed message about binding the user to Crashlytics.
 */
package com.rentavo.app

import unnamed.LogHolder

class BindUserToCrashlyticsErrorLogger {
    operator fun invoke(error: Throwable) {
        LogHolder.logger.e(error, "Error while binding user to crashlytics")
    }
}
