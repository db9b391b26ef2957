package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0

/**
 * Shared singleton handler that does nothing when invoked and holds nothing.
 */
internal object RentavoDialogNoOp2 : Action0 {
    override fun invoke() {
        // no-op
    }
}
