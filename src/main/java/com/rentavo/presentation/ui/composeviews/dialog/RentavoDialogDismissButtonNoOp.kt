package com.rentavo.presentation.ui.composeviews.dialog

import functions.Action0

/**
 * Shared singleton handler: invoking it does nothing and no state is kept.
 */
internal object RentavoDialogDismissButtonNoOp : Action0 {
    override fun invoke() {
        // no-op
    }
}
