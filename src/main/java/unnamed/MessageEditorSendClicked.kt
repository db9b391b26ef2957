/*
 * Event value holding the new message text, compared by that text.
 */
package unnamed

data class MessageEditorSendClicked(val newMessage: String) : UiEvent3
