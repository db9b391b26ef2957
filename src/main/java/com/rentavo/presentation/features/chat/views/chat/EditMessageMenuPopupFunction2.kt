/*
 * Adapts the receiver's editMessage action into a plain () -> Unit callback.
 */
package com.rentavo.presentation.features.chat.views.chat

import actions.EditMessageActions

private class EditMessageMenuPopupFunction2(
    private val receiver: EditMessageActions,
) : () -> Unit {
    override fun invoke() {
        receiver.editMessage()
    }
}
