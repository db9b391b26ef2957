/*
 * Forwards a failure from loading the scenario library to the view model's shared handleError
 * routine.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.loadScenariosOnError(e: Throwable) {
    handleError(e)
}
