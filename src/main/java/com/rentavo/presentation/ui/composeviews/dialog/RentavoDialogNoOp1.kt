/*
 * Supplies one shared callback whose invoke does nothing.
 */
package com.rentavo.presentation.ui.composeviews.dialog

internal object RentavoDialogNoOp1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
