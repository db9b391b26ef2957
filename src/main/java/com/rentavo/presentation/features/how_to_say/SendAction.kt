/*
 * No-argument callback that forwards a send click to the view model.
 */
package com.rentavo.presentation.features.how_to_say

internal class SendAction(private val receiver: HowToSayViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onSendClick()
    }
}
