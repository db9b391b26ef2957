/*
 * No-argument callback that reports a cancelled recording to the view model.
 */
package com.rentavo.presentation.features.how_to_say

internal class RecordCancelAction(private val receiver: HowToSayViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onRecordCancelled()
    }
}
