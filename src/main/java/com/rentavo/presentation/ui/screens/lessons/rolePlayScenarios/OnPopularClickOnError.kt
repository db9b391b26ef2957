/*
 * Forwards a failure from the Popular tab action to the shared handleError routine.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.RolePlayViewModelImpl

internal suspend fun RolePlayViewModelImpl.onPopularClickOnError(e: Throwable) {
    handleError(e)
}
