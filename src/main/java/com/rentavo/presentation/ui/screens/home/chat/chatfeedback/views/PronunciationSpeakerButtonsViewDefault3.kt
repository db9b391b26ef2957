/*
 * A stateless singleton callback whose invoke does nothing at all.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

private object PronunciationSpeakerButtonsViewDefault3 : () -> Unit {
    override fun invoke() {}
}
