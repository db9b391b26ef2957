/*
 * Forwards invoke to the wrapped action; RentavoDialogContent4 builds one around its onClick.
 */
package com.rentavo.presentation.ui.composeviews.dialog

internal class RentavoDialogAction4(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
