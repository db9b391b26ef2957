/*
 * Writes a fixed auto-record request message to the shared AppLogger instance.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal object AutoRecordTriggerLog {
    suspend operator fun invoke(trigger: Unit) {
        AppLogger.instance.log("request auto record")
    }
}
