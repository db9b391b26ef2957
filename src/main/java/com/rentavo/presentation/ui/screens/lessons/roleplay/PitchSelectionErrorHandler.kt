/*
 * Turns the bound onError reference into a handler for pitch selection failures.
 */
package com.rentavo.presentation.ui.screens.lessons.roleplay

private class PitchSelectionErrorHandler(
    rolePlayViewModelImpl: RolePlayViewModel.Impl,
) : (Throwable) -> Unit by rolePlayViewModelImpl::onError
