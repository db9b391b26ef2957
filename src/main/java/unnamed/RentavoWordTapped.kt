/*
 * Carries a tapped word's selection and anchor position.
 */
package unnamed

data class RentavoWordTapped(
    val messageId: Int,
    val selection: Selection2,
    val anchorCoordinates: LayoutCoordinates,
    val anchorRect: Offset2,
) : UiEvent3
