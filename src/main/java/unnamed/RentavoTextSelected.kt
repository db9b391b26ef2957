/*
 * UI event carrying a message's selection plus anchor coordinates and rect.
 */
package unnamed

data class RentavoTextSelected(
    val messageId: Int,
    val selection: Selection,
    val anchorCoordinates: LayoutCoordinates,
    val anchorRect: Rect,
) : UiEvent
