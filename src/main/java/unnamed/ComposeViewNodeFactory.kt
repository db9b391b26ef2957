/*
 * Node element that builds a node from the given view; it equals only itself yet hashes by the
 * view.
 */
package unnamed

class ComposeViewNodeFactory(
    val view: androidx.compose.ui.platform.c
) : NodeElement<androidx.compose.ui.platform.b>() {
    override fun create(): androidx.compose.ui.platform.b {
        return androidx.compose.ui.platform.b(view)
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
