package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0

/**
 * Shared singleton handler whose invoke has no effect and keeps no state.
 */
internal object RentavoDialogConfirmButtonNoOp : Action0 {
    override fun invoke() {
        // no-op
    }
}
