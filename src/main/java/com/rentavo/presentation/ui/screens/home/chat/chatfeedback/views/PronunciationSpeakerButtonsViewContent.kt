/*
 * Holds all arguments of one PronunciationSpeakerButtonsView call, including four playing or
 * recording states and seven callbacks, so the call can be repeated as a (Composer, Int) -> Unit.
 * The stored values are forwarded unchanged on each invoke, and only the composer comes from the
 * caller. playingMaleState is kept as a plain Boolean, while the other three states are l0_2.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

private class PronunciationSpeakerButtonsViewContent(
    val recordingState: l0_2,
    val playingMaleState: Boolean,
    val playingFemaleState: l0_2,
    val playingSlowState: l0_2,
    val playingReplayState: l0_2,
    val onPlayMale: () -> Unit,
    val onPlayFemale: () -> Unit,
    val onStop: () -> Unit,
    val modifier: Modifier,
    val onSlowPlay: () -> Unit,
    val onReplay: () -> Unit,
    val onRecordStart: () -> Unit,
    val onRecordStop: () -> Unit,
    val changedBits: Int,
    val changedBits2: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first mask gets bit 0 forced on, so 2 becomes 3. The invoke's changed argument
        // is not consulted.
        val i1 = j.K(changedBits or 1)
        // The second mask goes through j.K exactly as stored, with no bit added.
        val i2 = j.K(changedBits2)
        PronunciationSpeakerButtonsView(
            recordingState = recordingState,
            playingMaleState = playingMaleState,
            playingFemaleState = playingFemaleState,
            playingSlowState = playingSlowState,
            playingReplayState = playingReplayState,
            onPlayMale = onPlayMale,
            onPlayFemale = onPlayFemale,
            onStop = onStop,
            modifier = modifier,
            onSlowPlay = onSlowPlay,
            onReplay = onReplay,
            onRecordStart = onRecordStart,
            onRecordStop = onRecordStop,
            composer = composer,
            changed = i1,
            changed1 = i2,
            defaultBits = defaultBits
        )
    }
}
