/*
 * Suspending hook that forwards a scenarios failure to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

private suspend fun RolePlayViewModel.Impl.onScenariosError(error: Throwable) {
    handleError(error)
}
