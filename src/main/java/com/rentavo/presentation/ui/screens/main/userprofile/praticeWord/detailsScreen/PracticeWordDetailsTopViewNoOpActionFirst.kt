/*
 * A shared callback that does nothing when invoked, for any place that needs an action.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

private object PracticeWordDetailsTopViewNoOpActionFirst : () -> Unit {
    override fun invoke() = Unit
}
