package com.rentavo.presentation.features.how_to_say

/**
 * Forwards each transcript string p1 unchanged to the view model.
 */
internal class TranscriptUpdater(private val receiver: HowToSayViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onTranscriptUpdate(p1)
    }
}
