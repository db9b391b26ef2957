/*
 * Holds every argument of one PracticeRecordView call so that call can be repeated later as a
 * (Composer, Int) -> Unit, with only the composer supplied fresh each time.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback.views

import L.j
import L.l0_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

private class PracticeRecordViewContent(
    val recordingState: l0_2,
    val playingState: l0_2,
    val modifier: Modifier,
    val onStart: () -> Unit,
    val onStop: () -> Unit,
    val onRetry: () -> Unit,
    val onDone: () -> Unit,
    val changedBits: Int,
    val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is not used. The stored changedBits has its lowest bit
        // forced on before going through j.K, so 6 becomes 7 and 7 stays 7.
        val i1 = j.K(changedBits or 1)
        PracticeRecordView(
            recordingState = recordingState,
            playingState = playingState,
            modifier = modifier,
            onStart = onStart,
            onStop = onStop,
            onRetry = onRetry,
            onDone = onDone,
            composer = composer,
            changed = i1,
            defaultBits = defaultBits
        )
    }
}
