/*
 * Hands any throwable to the reportError extension on the view model, returning its result.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class ReportLoadItemError(
    private val receiver: RolePlayItemViewModel,
) {
    operator fun invoke(it: Throwable) = receiver.reportError(it)
}
