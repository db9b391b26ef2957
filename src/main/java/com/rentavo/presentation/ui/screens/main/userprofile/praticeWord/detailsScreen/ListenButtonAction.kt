/*
 * Wraps a callback so that invoking this object just forwards to it.
 */
package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.detailsScreen

private class ListenButtonAction(
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
