/*
 * Forwards a failure raised while opening a scenario item to the shared handleError routine.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onItemClickedOnError(e: Throwable) {
    handleError(e)
}
