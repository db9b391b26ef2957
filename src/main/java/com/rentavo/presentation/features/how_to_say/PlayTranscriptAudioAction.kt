/*
 * No-argument callback that makes the view model play the text audio.
 */
package com.rentavo.presentation.features.how_to_say

internal class PlayTranscriptAudioAction(
    private val receiver: HowToSayViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.playTextAudio()
    }
}
