/*
 * Groups styling values for a message view, with separate span styles for normal, selected and
 * optional bold text.
 */
package unnamed

data class MessageViewTheme(
    val backgroundColor: iq1,
    val shape: hl8,
    val paragraphStyle: uz6,
    val spanStyle: ru8,
    val selectedSpanStyle: ru8,
    val boldSpanStyle: ru8?,
    val iconButtonBackgroundColor: iq1,
    val iconTintColor: iq1,
    val chatItemPaddingValues: oy6,
    val playIconResId: Int
)
