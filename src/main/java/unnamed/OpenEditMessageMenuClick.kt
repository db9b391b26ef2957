/*
 * Menu click that carries the chat message to edit and its optional anchor coordinates.
 */
package unnamed

data class OpenEditMessageMenuClick(
    val message: ChatMessageResponse,
    val anchorCoordinates: AnchorCoordinates?
) : MenuClick
