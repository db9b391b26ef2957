/*
 * Supplies one shared callback whose invoke does nothing.
 */
package com.rentavo.presentation.ui.composeviews.dialog

internal object RentavoDialogDismissButtonNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
