/*
 * Forwards a throwable to reportError on the view model, unchanged and with no other handling.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class ReportTranslateError(
    private val receiver: RolePlayItemViewModel,
) {
    operator fun invoke(it: Throwable) = receiver.reportError(it)
}
