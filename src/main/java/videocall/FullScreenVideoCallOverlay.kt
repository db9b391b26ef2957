/*
 * Lays out the full-screen call controls over the avatar. A top row holds the back and hands-free
 * buttons, the caller's daily-word slot sits in between, and a bottom column holds the captions, a
 * thinking spinner and the record button. Every flag arrives as a State, so reading its value in
 * the layout recomposes the overlay when the flag changes. Each tap goes straight to the caller's
 * callback, with no state kept here.
 */
package videocall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * The full-screen avatar's call controls: back to the chat, hands-free, the captions and the
 * daily word's win, a progress while Rentavo thinks, and the record button (Stop while recording).
 */
@Composable
fun FullScreenVideoCallOverlay(
    isActive: State<Boolean>,
    isMicOn: State<Boolean>,
    isAiThinking: State<Boolean>,
    handsFreeMode: State<Boolean>,
    isRecording: State<Boolean>,
    captions: @Composable () -> Unit,
    dailyWordAnimation: @Composable () -> Unit,
    onCollapseClick: () -> Unit,
    onHandsFreeToggle: () -> Unit,
    onMicClick: () -> Unit,
) {
    // The Box fills the screen so the bottom column can align to its bottom edge, while the top
    // row stays at the top by default.
    Box(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onCollapseClick) { Text(stringResource(R.string.chat_back_to_chat)) }
            TextButton(onClick = onHandsFreeToggle) {
                // The label gets a trailing check mark only while hands-free mode is on.
                Text(stringResource(R.string.chat_hands_free) + if (handsFreeMode.value) " ✓" else "")
            }
        }
        // It is drawn after the top row, so it is layered above it; with no alignment it starts at
        // the Box's top-start unless the lambda places itself.
        dailyWordAnimation()
        Column(Modifier.align(Alignment.BottomCenter).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            captions()
            if (isAiThinking.value) CircularProgressIndicator()
            // && binds tighter than ||, so the button shows when the call is active and hands-free
            // is off, or whenever the mic is on. For example, active with hands-free on and mic
            // off hides it, and turning the mic on shows it again.
            if (isActive.value && !handsFreeMode.value || isMicOn.value) {
                Button(onClick = onMicClick) {
                    // While recording, the same button reads Stop, and the tap still goes to
                    // onMicClick.
                    Text(stringResource(if (isRecording.value) R.string.chat_stop else R.string.chat_record))
                }
            }
        }
    }
}
