/*
 * Forwards a failure from the ForYou tab action to the shared handleError routine.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onForYouClickOnError(e: Throwable) {
    handleError(e)
}
