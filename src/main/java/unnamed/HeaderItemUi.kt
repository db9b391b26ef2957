/*
 * Header item for the UI with optional text and an optional image name.
 */
package unnamed

data class HeaderItemUi(
    val text: String?,
    val imageName: String?,
)
