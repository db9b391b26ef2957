/*
 * Adapts the receiver's dismissMenu action into a plain () -> Unit callback.
 */
package com.rentavo.presentation.features.chat.views.chat

import actions.EditMessageActions

private class EditMessageMenuPopupFunction1(
    private val receiver: EditMessageActions,
) : () -> Unit {
    override fun invoke() {
        receiver.dismissMenu()
    }
}
