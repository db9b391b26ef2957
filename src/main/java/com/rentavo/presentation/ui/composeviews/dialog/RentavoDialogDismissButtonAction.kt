/*
 * Forwards each invoke directly to the wrapped action, adding nothing.
 */
package com.rentavo.presentation.ui.composeviews.dialog

internal class RentavoDialogDismissButtonAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
