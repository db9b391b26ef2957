/*
 * Implements qz5 with message id, transaction id, text and optional LayoutCoordinates.
 */
package unnamed

data class VisibleMenu(
    val messageId: Int,
    val transactionId: String,
    val messageText: String,
    val anchorCoordinates: LayoutCoordinates?,
): qz5
