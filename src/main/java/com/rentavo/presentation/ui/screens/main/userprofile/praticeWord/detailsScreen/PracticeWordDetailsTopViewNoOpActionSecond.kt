/*
 * Like the first no-op object, invoking this one does nothing and returns Unit.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

private object PracticeWordDetailsTopViewNoOpActionSecond : () -> Unit {
    override fun invoke() = Unit
}
