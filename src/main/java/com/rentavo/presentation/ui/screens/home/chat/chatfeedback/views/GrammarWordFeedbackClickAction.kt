/*
 * Forwards each invocation to the wrapped action, adding no behaviour.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

private class GrammarWordFeedbackClickAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit	= action()
}
