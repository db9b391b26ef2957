/*
 * Supplies one shared callback whose invoke does nothing.
 */
package com.rentavo.presentation.ui.composeviews.dialog

internal object RentavoDialogNoOp2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
