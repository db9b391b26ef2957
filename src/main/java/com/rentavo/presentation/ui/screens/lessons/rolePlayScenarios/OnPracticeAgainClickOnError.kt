/*
 * Forwards a failure from the PracticeAgain tab action to the shared handleError routine.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onPracticeAgainClickOnError(e: Throwable) {
    handleError(e)
}
