/*
 * Draws the chat content and, only while the menu state is open, a dimmed full-screen layer above
 * it. That layer holds a centred card with the open message's text, an edit button and, when a
 * matching response is found, a feedback button. A tap on the dimmed layer goes to onClickOutside.
 * The response is looked up among the current messages by the open state's message id.
 */
package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import com.rentavo.presentation.features.chat.MessageMenuOpen
import com.rentavo.presentation.features.chat.MessageMenuState
import kotlinx.coroutines.flow.StateFlow
import unnamed.ChatMessage
import unnamed.ChatMessageResponse

/**
 * A student's message's menu over the chat's [content]: its text with edit and feedback; a tap
 * outside calls [onClickOutside]. The editor state draws the content alone.
 */
@Composable
fun MessageActionsOverlay(
    state: MessageMenuState,
    content: @Composable () -> Unit,
    onClickOutside: () -> Unit,
    onEditClick: () -> Unit,
    onFeedbackClick: (ChatMessageResponse) -> Unit,
    messages: StateFlow<List<ChatMessage>>,
) {
    // The content is drawn first so that the overlay stacks above it. Any state other than
    // MessageMenuOpen returns right after this, so only the content is shown.
    content()
    val open = state as? MessageMenuOpen ?: return
    // Reads the flow's value at this composition. When no response has a matching messageIndex,
    // the feedback button is left out.
    val message = messages.value.filterIsInstance<ChatMessageResponse>().firstOrNull { it.messageIndex == open.messageId }
    Box(Modifier.fillMaxSize().background(Color(0x99000000)).clickable(onClick = onClickOutside)) {
        // The empty click handler with no indication consumes taps on the card, so they never
        // reach the dimmed layer's onClickOutside.
        Card(Modifier.align(Alignment.Center).padding(24.dp).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}) {
            Column(Modifier.padding(16.dp)) {
                Text(open.text)
                TextButton(onClick = onEditClick) { Text(stringResource(R.string.chat_edit)) }
                if (message != null) {
                    TextButton(onClick = { onFeedbackClick(message) }) { Text(stringResource(R.string.chat_feedback)) }
                }
            }
        }
    }
}
