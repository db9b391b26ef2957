package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0

/**
 * Shared singleton handler: invoking it has no effect and keeps no state.
 */
internal object RentavoDialogNoOp1 : Action0 {
    override fun invoke() {
        // no-op
    }
}
