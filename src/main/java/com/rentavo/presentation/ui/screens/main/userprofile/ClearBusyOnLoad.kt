/*
 * Clears the view model's busy state by calling clearBusy.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

private fun UserProfileViewModel.clearBusyOnLoad() {
    clearBusy()
}
