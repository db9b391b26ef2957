/*
 * No-argument callback that reports a stopped recording to the view model.
 */
package com.rentavo.presentation.features.how_to_say

internal class RecordStopAction(private val receiver: HowToSayViewModel) : () -> Unit {
    override fun invoke() = receiver.onRecordStopped()
}
