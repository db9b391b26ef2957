/*
 * No-argument callback that forwards a send-input click to the view model.
 */
package com.rentavo.presentation.features.how_to_say

internal class SendInputAction(private val receiver: HowToSayViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onSendInputClick()
    }
}
