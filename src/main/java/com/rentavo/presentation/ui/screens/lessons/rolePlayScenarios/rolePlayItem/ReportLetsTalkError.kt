/*
 * Passes a throwable straight on to the reportError extension, called on the view model.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class ReportLetsTalkError(
    private val receiver: RolePlayItemViewModel,
) {
    operator fun invoke(it: Throwable) = receiver.reportError(it)
}
