package com.rentavo.presentation.features.how_to_say

/**
 * Forwards each transcript string unchanged to the view model.
 */
internal class TranscriptUpdater(private val receiver: HowToSayViewModel) : (String) -> Unit {
    override fun invoke(transcript: String) {
        receiver.onTranscriptUpdate(transcript)
    }
}
