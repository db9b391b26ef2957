/*
 * Logs, at error level, a failure raised while observing auto-start recording.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

public fun logAutoRecordStartError(error: Throwable) {
    Logger.instance.e(error, "Error while observing auto start recording")
}
