/*
 * Supplies one shared callback whose invoke does nothing.
 */
package com.rentavo.presentation.ui.composeviews.dialog

internal object RentavoDialogConfirmButtonNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
