/*
 * Returns the autoRecord flag as is, ignoring both Unit arguments.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal object AutoRecordTriggerEnabled {
    suspend operator fun invoke(autoRecord: Boolean, callbacksWired: Unit, missingRequirement: Unit): Boolean =
        autoRecord
}
